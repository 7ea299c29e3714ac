/*
 * Holds int constants with fixed literal values and no methods or state; other code reads them as
 * ViewIds.name. Because each is public static final with a literal initializer, the compiler
 * copies the number into every class that reads it, so a changed value only reaches those classes
 * once they are recompiled.
 */
package com.lorrovia.atompaynetzsdk;

/**
 * Declared abstract with only static members, so it is never instantiated. Names are in
 * case-sensitive ASCII order, with upper-case letters before the underscore, and values rise
 * strictly in that same order, so no two constants share a value.
 */
public abstract class ViewIds {
    /**
     * Sits 4 below accessibility_custom_action_0 (2131361895); neighbouring values are often not
     * consecutive, so one constant cannot be derived from another.
     */
    public static final int accessibility_action_clickable_span = 2131361891;
    /**
     * The 32 custom actions 0 to 31 take the consecutive values 2131361895 to 2131361926 in name
     * order, not numeric order: _1 is 2131361896, _10 is 2131361897 and _2 is 2131361907. Adding 2
     * to _0 gives the value of _10, not _2.
     */
    public static final int accessibility_custom_action_0 = 2131361895;
    public static final int accessibility_custom_action_1 = 2131361896;
    public static final int accessibility_custom_action_10 = 2131361897;
    public static final int accessibility_custom_action_11 = 2131361898;
    public static final int accessibility_custom_action_12 = 2131361899;
    public static final int accessibility_custom_action_13 = 2131361900;
    public static final int accessibility_custom_action_14 = 2131361901;
    public static final int accessibility_custom_action_15 = 2131361902;
    public static final int accessibility_custom_action_16 = 2131361903;
    public static final int accessibility_custom_action_17 = 2131361904;
    public static final int accessibility_custom_action_18 = 2131361905;
    public static final int accessibility_custom_action_19 = 2131361906;
    public static final int accessibility_custom_action_2 = 2131361907;
    public static final int accessibility_custom_action_20 = 2131361908;
    public static final int accessibility_custom_action_21 = 2131361909;
    public static final int accessibility_custom_action_22 = 2131361910;
    public static final int accessibility_custom_action_23 = 2131361911;
    public static final int accessibility_custom_action_24 = 2131361912;
    public static final int accessibility_custom_action_25 = 2131361913;
    public static final int accessibility_custom_action_26 = 2131361914;
    public static final int accessibility_custom_action_27 = 2131361915;
    public static final int accessibility_custom_action_28 = 2131361916;
    public static final int accessibility_custom_action_29 = 2131361917;
    public static final int accessibility_custom_action_3 = 2131361918;
    public static final int accessibility_custom_action_30 = 2131361919;
    public static final int accessibility_custom_action_31 = 2131361920;
    public static final int accessibility_custom_action_4 = 2131361921;
    public static final int accessibility_custom_action_5 = 2131361922;
    public static final int accessibility_custom_action_6 = 2131361923;
    public static final int accessibility_custom_action_7 = 2131361924;
    public static final int accessibility_custom_action_8 = 2131361925;
    public static final int accessibility_custom_action_9 = 2131361926;
    /**
     * action_bar to action_mode_close_button run 2131361950 to 2131361966, skipping 2131361960
     * between action_divider and action_image; action_text then jumps to 2131361973.
     */
    public static final int action_bar = 2131361950;
    public static final int action_bar_activity_content = 2131361951;
    public static final int action_bar_container = 2131361952;
    public static final int action_bar_root = 2131361953;
    public static final int action_bar_spinner = 2131361954;
    public static final int action_bar_subtitle = 2131361955;
    public static final int action_bar_title = 2131361956;
    public static final int action_container = 2131361957;
    public static final int action_context_bar = 2131361958;
    public static final int action_divider = 2131361959;
    public static final int action_image = 2131361961;
    public static final int action_menu_divider = 2131361962;
    public static final int action_menu_presenter = 2131361963;
    public static final int action_mode_bar = 2131361964;
    public static final int action_mode_bar_stub = 2131361965;
    public static final int action_mode_close_button = 2131361966;
    public static final int action_text = 2131361973;
    public static final int actions = 2131361987;
    public static final int activity_chooser_view_content = 2131361990;
    public static final int add = 2131361991;
    public static final int alertTitle = 2131362003;
    public static final int async = 2131362051;
    public static final int blocking = 2131362102;
    public static final int bottom = 2131362107;
    public static final int buttonPanel = 2131362249;
    public static final int checkbox = 2131362332;
    public static final int checked = 2131362333;
    public static final int chronometer = 2131362342;
    public static final int content = 2131362391;
    public static final int contentPanel = 2131362392;
    public static final int custom = 2131362437;
    public static final int customPanel = 2131362438;
    public static final int decor_content_parent = 2131362464;
    public static final int default_activity_button = 2131362465;
    public static final int dialog_button = 2131362496;
    public static final int edit_query = 2131362584;
    public static final int end = 2131362626;
    public static final int expand_activities_button = 2131362736;
    public static final int expanded_menu = 2131362737;
    public static final int forever = 2131362784;
    public static final int gone = 2131362821;
    public static final int group_divider = 2131362859;
    public static final int home = 2131362900;
    public static final int icon = 2131362922;
    public static final int icon_group = 2131362923;
    public static final int image = 2131362928;
    public static final int info = 2131362971;
    public static final int invisible = 2131362982;
    public static final int italic = 2131362984;
    public static final int left = 2131363095;
    public static final int line1 = 2131363103;
    public static final int line3 = 2131363104;
    /**
     * listMode (2131363117) precedes list_item (2131363118) because 'M' sorts before '_' in ASCII.
     */
    public static final int listMode = 2131363117;
    public static final int list_item = 2131363118;
    public static final int message = 2131363308;
    public static final int multiply = 2131363361;
    public static final int none = 2131363404;
    public static final int normal = 2131363407;
    public static final int notification_background = 2131363409;
    public static final int notification_main_column = 2131363410;
    public static final int notification_main_column_container = 2131363411;
    public static final int off = 2131363414;
    public static final int on = 2131363426;
    public static final int packed = 2131363470;
    public static final int parent = 2131363477;
    public static final int parentPanel = 2131363478;
    public static final int percent = 2131363542;
    public static final int progress_circular = 2131363581;
    public static final int progress_horizontal = 2131363582;
    public static final int radio = 2131363597;
    public static final int right = 2131363677;
    public static final int right_icon = 2131363679;
    public static final int right_side = 2131363680;
    /**
     * screen is 2131363814; the three scroll constants after it take 2131363816 to 2131363818,
     * skipping 2131363815.
     */
    public static final int screen = 2131363814;
    public static final int scrollIndicatorDown = 2131363816;
    public static final int scrollIndicatorUp = 2131363817;
    public static final int scrollView = 2131363818;
    /**
     * The ten search constants take the consecutive values 2131363830 to 2131363839 in the same
     * order as their names.
     */
    public static final int search_badge = 2131363830;
    public static final int search_bar = 2131363831;
    public static final int search_button = 2131363832;
    public static final int search_close_btn = 2131363833;
    public static final int search_edit_frame = 2131363834;
    public static final int search_go_btn = 2131363835;
    public static final int search_mag_icon = 2131363836;
    public static final int search_plate = 2131363837;
    public static final int search_src_text = 2131363838;
    public static final int search_voice_btn = 2131363839;
    public static final int select_dialog_listview = 2131363846;
    public static final int shortcut = 2131363868;
    public static final int spacer = 2131363915;
    public static final int split_action_bar = 2131363931;
    public static final int spread = 2131363933;
    public static final int spread_inside = 2131363934;
    /**
     * src_atop, src_in and src_over are consecutive at 2131363937 to 2131363939.
     */
    public static final int src_atop = 2131363937;
    public static final int src_in = 2131363938;
    public static final int src_over = 2131363939;
    public static final int start = 2131363943;
    public static final int submenuarrow = 2131363961;
    public static final int submit_area = 2131363963;
    public static final int tabMode = 2131363989;
    /**
     * The tag group is not one block: four accessibility tags take 2131363992 to 2131363995,
     * tag_screen_reader_focusable takes 2131363999, and the rest resume at 2131364001 to
     * 2131364003.
     */
    public static final int tag_accessibility_actions = 2131363992;
    public static final int tag_accessibility_clickable_spans = 2131363993;
    public static final int tag_accessibility_heading = 2131363994;
    public static final int tag_accessibility_pane_title = 2131363995;
    public static final int tag_screen_reader_focusable = 2131363999;
    public static final int tag_transition_group = 2131364001;
    public static final int tag_unhandled_key_event_manager = 2131364002;
    public static final int tag_unhandled_key_listeners = 2131364003;
    /**
     * text and text2 are consecutive; textSpacerNoButtons jumps 16 to 2131364045 because its
     * capital 'S' sorts after '2'.
     */
    public static final int text = 2131364028;
    public static final int text2 = 2131364029;
    public static final int textSpacerNoButtons = 2131364045;
    public static final int textSpacerNoTitle = 2131364046;
    public static final int time = 2131364082;
    public static final int title = 2131364086;
    public static final int titleDividerNoCustom = 2131364087;
    public static final int title_template = 2131364090;
    public static final int top = 2131364099;
    public static final int topPanel = 2131364104;
    /**
     * unchecked is 444 above topPanel (2131364104), the largest gap between neighbouring
     * constants.
     */
    public static final int unchecked = 2131364548;
    public static final int uniform = 2131364549;
    public static final int up = 2131364554;
    /**
     * Java names are case-sensitive, so this mixed-case name must be written exactly as declared;
     * it still falls between up and wrap in both name and value order.
     */
    public static final int webview_AIPAY_ID = 2131364647;
    public static final int wrap = 2131364660;
    /**
     * The highest value here; a constant added after it keeps values rising only if its value is
     * larger than 2131364661.
     */
    public static final int wrap_content = 2131364661;
}

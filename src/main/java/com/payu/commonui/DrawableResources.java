/*
 * Holds named int constants for drawables, each read statically by name because the class has no
 * instance members. All but custom_radio_button are set by literals where they are declared, which
 * makes them compile-time constants that javac copies into any class using them.
 * custom_radio_button is assigned in the static block instead. Values rise strictly in declaration
 * order, which is also the alphabetical order of the names, so no two constants share a value.
 */
package com.payu.commonui;

/**
 * Being abstract, the class cannot be instantiated directly, and it contains nothing but static
 * fields.
 */
public abstract class DrawableResources {
    /**
     * From here through abc_vector_test the values run without a gap, one step each, from
     * 2131230811 up to 2131230889: 79 entries. Changing any literal means recompiling every class
     * that reads it, because the old number is inlined into that class's bytecode.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230811;
    public static final int abc_action_bar_item_background_material = 2131230812;
    public static final int abc_btn_borderless_material = 2131230813;
    public static final int abc_btn_check_material = 2131230814;
    public static final int abc_btn_check_material_anim = 2131230815;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230816;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230817;
    public static final int abc_btn_colored_material = 2131230818;
    public static final int abc_btn_default_mtrl_shape = 2131230819;
    public static final int abc_btn_radio_material = 2131230820;
    public static final int abc_btn_radio_material_anim = 2131230821;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230822;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230823;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230824;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230825;
    public static final int abc_cab_background_internal_bg = 2131230826;
    public static final int abc_cab_background_top_material = 2131230827;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230828;
    public static final int abc_control_background_material = 2131230829;
    public static final int abc_dialog_material_background = 2131230830;
    public static final int abc_edit_text_material = 2131230831;
    public static final int abc_ic_ab_back_material = 2131230832;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230833;
    public static final int abc_ic_clear_material = 2131230834;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230835;
    public static final int abc_ic_go_search_api_material = 2131230836;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230837;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230838;
    public static final int abc_ic_menu_overflow_material = 2131230839;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230840;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230841;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230842;
    public static final int abc_ic_search_api_material = 2131230843;
    public static final int abc_ic_voice_search_api_material = 2131230844;
    public static final int abc_item_background_holo_dark = 2131230845;
    public static final int abc_item_background_holo_light = 2131230846;
    public static final int abc_list_divider_material = 2131230847;
    public static final int abc_list_divider_mtrl_alpha = 2131230848;
    public static final int abc_list_focused_holo = 2131230849;
    public static final int abc_list_longpressed_holo = 2131230850;
    public static final int abc_list_pressed_holo_dark = 2131230851;
    public static final int abc_list_pressed_holo_light = 2131230852;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230853;
    public static final int abc_list_selector_background_transition_holo_light = 2131230854;
    public static final int abc_list_selector_disabled_holo_dark = 2131230855;
    public static final int abc_list_selector_disabled_holo_light = 2131230856;
    public static final int abc_list_selector_holo_dark = 2131230857;
    public static final int abc_list_selector_holo_light = 2131230858;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230859;
    public static final int abc_popup_background_mtrl_mult = 2131230860;
    public static final int abc_ratingbar_indicator_material = 2131230861;
    public static final int abc_ratingbar_material = 2131230862;
    public static final int abc_ratingbar_small_material = 2131230863;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230864;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230865;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230866;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230867;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230868;
    public static final int abc_seekbar_thumb_material = 2131230869;
    public static final int abc_seekbar_tick_mark_material = 2131230870;
    public static final int abc_seekbar_track_material = 2131230871;
    public static final int abc_spinner_mtrl_am_alpha = 2131230872;
    public static final int abc_spinner_textfield_background_material = 2131230873;
    public static final int abc_star_black_48dp = 2131230874;
    public static final int abc_star_half_black_48dp = 2131230875;
    public static final int abc_switch_thumb_material = 2131230876;
    public static final int abc_switch_track_mtrl_alpha = 2131230877;
    public static final int abc_tab_indicator_material = 2131230878;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230879;
    public static final int abc_text_cursor_material = 2131230880;
    public static final int abc_text_select_handle_left_mtrl = 2131230881;
    public static final int abc_text_select_handle_middle_mtrl = 2131230882;
    public static final int abc_text_select_handle_right_mtrl = 2131230883;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230884;
    public static final int abc_textfield_default_mtrl_alpha = 2131230885;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230886;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230887;
    public static final int abc_textfield_search_material = 2131230888;
    public static final int abc_vector_test = 2131230889;
    /**
     * The numbers jump by 30 here, from 2131230889 to 2131230919, so the names stay in order but
     * the values are no longer adjacent.
     */
    public static final int avd_hide_password = 2131230919;
    public static final int avd_show_password = 2131230920;
    /**
     * Stands alone between two gaps, 44 above the previous value and 17 below the next.
     */
    public static final int bg_bottom_sheet_handle = 2131230964;
    /**
     * Four consecutive values, 2131230981 to 2131230984; the radio group below resumes at
     * 2131230986, so 2131230985 is not assigned to any constant here.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230981;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230982;
    public static final int btn_checkbox_unchecked_mtrl = 2131230983;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230984;
    public static final int btn_radio_off_mtrl = 2131230986;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230987;
    public static final int btn_radio_on_mtrl = 2131230988;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230989;
    /**
     * Declared without a value, so as a blank final it must be assigned exactly once, which the
     * static block does. Reads therefore fetch the field at run time rather than an inlined copy.
     */
    public static final int custom_radio_button;
    /**
     * Resumes the ascending order after custom_radio_button's 2131231100 with five consecutive
     * values, 2131231109 to 2131231113.
     */
    public static final int design_fab_background = 2131231109;
    public static final int design_ic_visibility = 2131231110;
    public static final int design_ic_visibility_off = 2131231111;
    public static final int design_password_eye = 2131231112;
    public static final int design_snackbar_background = 2131231113;
    /**
     * The ic_ entries are sparse: 2131231352 and 2131231385 stand alone, followed by two runs,
     * 2131231390–2131231392 and 2131231400–2131231403.
     */
    public static final int ic_clock_black_24dp = 2131231352;
    public static final int ic_keyboard_black_24dp = 2131231385;
    public static final int ic_m3_chip_check = 2131231390;
    public static final int ic_m3_chip_checked_circle = 2131231391;
    public static final int ic_m3_chip_close = 2131231392;
    public static final int ic_mtrl_checked_circle = 2131231400;
    public static final int ic_mtrl_chip_checked_black = 2131231401;
    public static final int ic_mtrl_chip_checked_circle = 2131231402;
    public static final int ic_mtrl_chip_close_circle = 2131231403;
    /**
     * Seven consecutive values, 2131231493 to 2131231499, one per m3_ name.
     */
    public static final int m3_popupmenu_background_overlay = 2131231493;
    public static final int m3_radiobutton_ripple = 2131231494;
    public static final int m3_selection_control_ripple = 2131231495;
    public static final int m3_tabs_background = 2131231496;
    public static final int m3_tabs_line_indicator = 2131231497;
    public static final int m3_tabs_rounded_line_indicator = 2131231498;
    public static final int m3_tabs_transparent_background = 2131231499;
    /**
     * Ten consecutive values, 2131231508 to 2131231517.
     */
    public static final int material_cursor_drawable = 2131231508;
    public static final int material_ic_calendar_black_24dp = 2131231509;
    public static final int material_ic_clear_black_24dp = 2131231510;
    public static final int material_ic_edit_black_24dp = 2131231511;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231512;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231513;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231514;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231515;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231516;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231517;
    /**
     * The mtrl_ group runs from 2131231547 to 2131231551, then skips to 2131231555 and
     * 2131231557–2131231559, and ends at 2131231572 for the tab indicator.
     */
    public static final int mtrl_dialog_background = 2131231547;
    public static final int mtrl_dropdown_arrow = 2131231548;
    public static final int mtrl_ic_arrow_drop_down = 2131231549;
    public static final int mtrl_ic_arrow_drop_up = 2131231550;
    public static final int mtrl_ic_cancel = 2131231551;
    public static final int mtrl_ic_error = 2131231555;
    public static final int mtrl_navigation_bar_item_background = 2131231557;
    public static final int mtrl_popupmenu_background = 2131231558;
    public static final int mtrl_popupmenu_background_overlay = 2131231559;
    public static final int mtrl_tabs_default_indicator = 2131231572;
    public static final int navigation_empty_icon = 2131231576;
    /**
     * The notification group skips one number twice: 2131231589 between its first two entries and
     * 2131231597 before notification_template_icon_bg. notify_panel_notification_icon_bg continues
     * the run at 2131231601.
     */
    public static final int notification_action_background = 2131231588;
    public static final int notification_bg = 2131231590;
    public static final int notification_bg_low = 2131231591;
    public static final int notification_bg_low_normal = 2131231592;
    public static final int notification_bg_low_pressed = 2131231593;
    public static final int notification_bg_normal = 2131231594;
    public static final int notification_bg_normal_pressed = 2131231595;
    public static final int notification_icon_background = 2131231596;
    public static final int notification_template_icon_bg = 2131231598;
    public static final int notification_template_icon_low_bg = 2131231599;
    public static final int notification_tile_bg = 2131231600;
    public static final int notify_panel_notification_icon_bg = 2131231601;
    /**
     * The payu_ constants are the sparsest group, spread from 2131231647 to 2131231831, and the
     * two circle drawables, 2131231663 and 2131231664, are their only adjacent pair.
     */
    public static final int payu_bottom_sheet_rounded_corner = 2131231647;
    public static final int payu_cancel = 2131231652;
    public static final int payu_circle_selected = 2131231663;
    public static final int payu_circle_unselected = 2131231664;
    public static final int payu_otp_ic_lock = 2131231762;
    public static final int payu_otp_pay_u_logo = 2131231764;
    public static final int payu_rounded_corner = 2131231789;
    public static final int payu_rounded_corner_btn = 2131231791;
    public static final int payu_rounded_corner_light_blue_background = 2131231811;
    public static final int payu_rounded_corner_white_background = 2131231815;
    public static final int payu_selector_proceed_to_pay = 2131231831;
    /**
     * A consecutive pair, 2131231883 and 2131231884.
     */
    public static final int radio_button_checked = 2131231883;
    public static final int radio_button_unchecked = 2131231884;
    public static final int test_level_drawable = 2131231984;
    /**
     * These are the two largest values in the class, 2131232002 and 2131232003, so the ascending
     * order holds to the end.
     */
    public static final int tooltip_frame_dark = 2131232002;
    public static final int tooltip_frame_light = 2131232003;

    static {
        // Runs once, when the class is initialized. Reading the literal-initialized constants
        // never triggers that, because the compiler has already substituted their values, so in
        // this class only a read of custom_radio_button does. Its value, 2131231100, falls between
        // btn_radio_on_to_off_mtrl_animation and design_fab_background, which matches the
        // ascending order.
        custom_radio_button = 2131231100;
    }
}

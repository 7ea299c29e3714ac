/*
 * Holds one public static final int per layout name, so other code can refer to a layout id by
 * name instead of by number. Each field is a compile-time constant, and javac copies the value
 * into every class that reads it, so callers see a changed value only after they are recompiled.
 * The names are declared in ASCII order and the values rise strictly along that order, from
 * 2131558445 to 2131559051, so no two ids in this class are equal.
 */
package com.example.aiims_rx_creation;

/**
 * The class is abstract and has only static members, so it cannot be instantiated directly and
 * carries no per-instance state; it serves only as a namespace for the constants.
 */
public abstract class LayoutIds {
    public static final int activity_aboutus = 2131558445;

    public static final int activity_choose_dept = 2131558461;

    public static final int activity_create_new_pass = 2131558465;

    public static final int activity_create_rx = 2131558468;

    public static final int activity_forget_password = 2131558484;

    public static final int activity_login_dr_desk = 2131558499;

    public static final int activity_new_department_visit = 2131558508;

    public static final int activity_nurse_dashboard = 2131558510;

    public static final int activity_nurse_dashboard_page = 2131558511;

    public static final int activity_patient_demographic = 2131558517;

    public static final int activity_patient_vitals = 2131558521;

    /**
     * activity_patientdetails comes after activity_patient_vitals because '_' sorts before 'd' in
     * ASCII, and its value 2131558523 is larger than 2131558521 to match.
     */
    public static final int activity_patientdetails = 2131558523;

    public static final int activity_patientlist = 2131558524;

    public static final int activity_simple_scanner = 2131558549;

    public static final int activity_view_more_investigation = 2131558570;

    public static final int activity_view_more_rx = 2131558571;

    public static final int activity_viewpdf_drdesk = 2131558575;

    public static final int bottom_sheet_otp = 2131558598;

    public static final int cardview_rv_layout = 2131558609;

    public static final int chief_complaint_layout = 2131558625;

    public static final int dashboard_activity = 2131558631;

    public static final int diagnosis_layout = 2131558650;

    public static final int dialog_save = 2131558657;

    public static final int dialog_select_department = 2131558658;

    /**
     * This has the same name as ViewIds.dropdown_item but a different value, 2131558671 here and
     * 2131362554 there, so the class qualifier decides which id a caller gets.
     */
    public static final int dropdown_item = 2131558671;

    public static final int drug_advice_layout = 2131558672;

    public static final int dummy2 = 2131558674;

    public static final int follow_up_layout = 2131558696;

    public static final int fragment_bottom_sheet = 2131558701;

    public static final int fragment_home = 2131558717;

    public static final int fragment_nurse_home = 2131558726;

    public static final int inner_rv_layout = 2131558778;

    public static final int item_button = 2131558779;

    public static final int item_lastinvestigations = 2131558781;

    public static final int item_layout = 2131558782;

    public static final int item_patientslist = 2131558785;

    public static final int item_patientvitals = 2131558786;

    public static final int item_rxlist = 2131558787;

    public static final int item_top = 2131558792;

    public static final int item_view_invest = 2131558793;

    public static final int item_viewrx = 2131558794;

    public static final int profile_fragment = 2131558982;

    public static final int progress_dialog = 2131558983;

    public static final int save_alartbox = 2131559037;

    public static final int simple_spinner_item = 2131559047;

    /**
     * spinner_item and spinner_items differ only by the trailing 's' and hold the adjacent values
     * 2131559050 and 2131559051, so mixing them up still compiles.
     */
    public static final int spinner_item = 2131559050;

    public static final int spinner_items = 2131559051;
}

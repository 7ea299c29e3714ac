/*
 * Holds int constants keyed by string names, declared in ASCII name order with values rising
 * strictly from 2132017260 to 2132018596.
 */
package com.example.aiims_rx_creation;

/**
 * It is abstract only to block direct instantiation; every member is a compile-time constant that
 * javac inlines into the classes using it.
 */
public abstract class StringIds {
    public static final int app_logo = 2132017260;

    public static final int app_name = 2132017261;

    public static final int chief_complaints = 2132017470;

    public static final int diagonosis = 2132017527;

    public static final int doctor_login = 2132017533;

    public static final int drug_advice = 2132017539;

    /**
     * enter_your_password and enter_your_username sort next to each other, so they hold the
     * consecutive values 2132017556 and 2132017557.
     */
    public static final int enter_your_password = 2132017556;

    public static final int enter_your_username = 2132017557;

    public static final int follow_up = 2132017650;

    public static final int forgot_password = 2132017653;

    public static final int hello_blank_fragment = 2132017714;

    public static final int investigations = 2132017747;

    public static final int password = 2132017966;

    public static final int pick_disease_from_below_options = 2132018418;

    /**
     * The four selected_*_scroll_view names sort together, so their values are adjacent:
     * 2132018498 through 2132018501.
     */
    public static final int selected_chief_complaints_scroll_view = 2132018498;

    public static final int selected_diagnosis_scroll_view = 2132018499;

    public static final int selected_drugs_advice_scroll_view = 2132018500;

    public static final int selected_investigations_scroll_view = 2132018501;

    public static final int share_file = 2132018504;

    public static final int spinner_placeholder = 2132018519;

    public static final int staff_login = 2132018522;

    public static final int swasthya = 2132018536;

    public static final int toggle_password_visibility = 2132018556;

    public static final int username = 2132018596;
}

/*
 * Collects the layout resource ids of the ABHA creation, login, linking and profile screens in one
 * class of this package. Each id is copied from the app module's R.layout under the same name, so
 * these screens refer to LayoutIds rather than to the app's R directly. Nothing else is kept here.
 */
package com.norrodor.sovary.qrscanner;

import com.lanrano.aiimsbhopal.R;

/**
 * Layouts of the ABHA screens (the app's R.layout values).
 */
public final class LayoutIds {
    /**
     * Private constructor: only the static ids are meant to be used.
     */
    private LayoutIds() {
    }

    /**
     * Each constant's name matches its layout file's name, so renaming a layout means changing
     * both the resource reference and the constant.
     */
    public static final int activity_abha_card = R.layout.activity_abha_card;
    public static final int activity_abha_profile = R.layout.activity_abha_profile;
    public static final int activity_abha_registration = R.layout.activity_abha_registration;
    public static final int activity_abha_registration_response = R.layout.activity_abha_registration_response;
    public static final int activity_adhar_with_profile = R.layout.activity_adhar_with_profile;
    public static final int activity_create_abhaactivity = R.layout.activity_create_abhaactivity;
    public static final int activity_create_phr_address = R.layout.activity_create_phr_address;
    public static final int activity_create_profile = R.layout.activity_create_profile;
    public static final int activity_edit_abha_profile = R.layout.activity_edit_abha_profile;
    public static final int activity_link_abhanumber = R.layout.activity_link_abhanumber;
    public static final int activity_login_with_abhaaddress = R.layout.activity_login_with_abhaaddress;
    public static final int activity_login_with_mobile = R.layout.activity_login_with_mobile;
    public static final int activity_login_with_otp = R.layout.activity_login_with_otp;
    public static final int activity_response_screen = R.layout.activity_response_screen;
    public static final int activity_select_abha_address = R.layout.activity_select_abha_address;
    public static final int activity_share_result = R.layout.activity_share_result;
    public static final int activity_show_abha_address = R.layout.activity_show_abha_address;
    public static final int activity_varification = R.layout.activity_varification;
}

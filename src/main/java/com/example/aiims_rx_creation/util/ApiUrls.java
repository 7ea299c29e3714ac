/*
 * Holds one fixed address, built once from the shared base when the class loads.
 */
package com.example.aiims_rx_creation.util;

import com.lanrano.aiimsgeneric.util.AppConstants;

/** Address of the older doctor desk's push-token registration. */
public final class ApiUrls {
    /**
     * The address is read once at class load, so a later change to the base does not reach it.
     */
    public static final String tokenUrl = AppConstants.url("deskFcmToken");

    private ApiUrls() {
    }
}

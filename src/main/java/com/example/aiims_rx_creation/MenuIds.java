/*
 * Holds three int constants for menu names, with values rising in name order.
 */
package com.example.aiims_rx_creation;

public abstract class MenuIds {
    public static final int dashboard_bottom_menu = 2131689473;

    public static final int filter_menu = 2131689476;

    public static final int share_menu = 2131689484;
}

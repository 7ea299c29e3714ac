/*
 * Holds three int constants for raw names, ascending in name order.
 */
package com.example.aiims_rx_creation;

public abstract class RawIds {
    public static final int fcm_cert = 2131951618;

    public static final int prodssl = 2131951623;

    public static final int uatssl = 2131951626;
}

/*
 * Keeps two colour resource ids as named constants.
 */
package com.example.aiims_rx_creation;

/** Colours of the prescription chips (alternating rows). */
public final class ColorIds {
    public static final int blue = R.color.blue;
    public static final int yellow = R.color.yellow;

    private ColorIds() {
    }
}

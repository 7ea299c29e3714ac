/*
 * Holds one mutable static switch read by the nurse desk; a change lasts for the whole process.
 */
package com.example.aiims_rx_creation.util;

/** Display switches of the nurse desk. */
public final class Config {
    /** The patient's age is shown as computed from the date of birth (PATAGEFROMDOB). */
    public static Boolean useAgeFromDob = Boolean.TRUE;

    private Config() {
    }
}

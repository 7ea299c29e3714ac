/*
 * Immutable: the count is fixed at construction and may be any int.
 */
package com.example.aiims_rx_creation.model;

/** Today's OPD summary of the doctor's unit. */
public class OpdStats {
    public final int todayOpdCount;

    public OpdStats(int todayOpdCount) {
        this.todayOpdCount = todayOpdCount;
    }
}

/*
 * Stores one slot row as seven final Strings set once by the constructor, so a SlotModel never
 * changes after it is built.
 */
package com.lanrano.aiimsgeneric.teleconsultency.model;

/** One free teleconsultation slot of a day (a row of the server's slot list). */
public class SlotModel {
    public final String date;
    public final String shift;
    public final String shiftStart;
    public final String shiftEnd;
    public final String slotStart;
    public final String slotEnd;
    public final String freeSlotDetail;

    /**
     * All arguments are positional Strings: date, shift, shift start and end, slot start and end,
     * then the free-slot detail. Swapping two still compiles.
     */
    public SlotModel(String date, String shift, String shiftStart, String shiftEnd, String slotStart, String slotEnd,
                     String freeSlotDetail) {
        this.date = date;
        this.shift = shift;
        this.shiftStart = shiftStart;
        this.shiftEnd = shiftEnd;
        this.slotStart = slotStart;
        this.slotEnd = slotEnd;
        this.freeSlotDetail = freeSlotDetail;
    }
}

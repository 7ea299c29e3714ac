/*
 * Value object built in one constructor call from a slot_list row, holding the date, shift and
 * start and end times of one free slot.
 */
package com.lanrano.aiimsgeneric.appointment.model;

/** One free slot of a day (a row of the server's slot_list). */
public class AppointmentSlot3 {
    public String slotDate;
    public String shiftCode;
    public String shiftStart;
    public String shiftEnd;
    public String startTime;
    public String endTime;
    /** FREESLOTDETAIL: the server's id of the free slot, also its type. */
    public String slotId;
    public String slotType;

    /**
     * Parameter names follow the server's keys. freeSlotDetail is stored twice, so slotId and
     * slotType are equal right after construction.
     */
    public AppointmentSlot3(String dt, String shift, String shiftSt, String shiftEt, String slotSt, String slotEt,
                            String freeSlotDetail) {
        this.slotDate = dt;
        this.shiftCode = shift;
        this.shiftStart = shiftSt;
        this.shiftEnd = shiftEt;
        this.startTime = slotSt;
        this.endTime = slotEt;
        this.slotId = freeSlotDetail;
        this.slotType = freeSlotDetail;
    }
}

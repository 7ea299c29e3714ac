/*
 * Plain holder of one eVisit department choice: the unit and room, its tariff and amount, the slot
 * and date, and the server's verdict in eVisitFlag and message. hospitalCode starts at "23921"
 * unless overwritten.
 */
package com.lanrano.aiimsgeneric.eVisit;

/** The department chosen for today's eVisit and what the visit costs. */
public class EVisitDetails {
    public String deptCode;
    public String deptName;
    public String unitCode;
    public String unitName;
    public String roomNo;
    public String tariffId;
    public String hospitalCode = "23921";
    public String amount;
    public String timeSlot;
    public String visitDate;
    /** "1" the visit may be marked, "0" it may not (message says why). */
    public String eVisitFlag;
    public String message;
    /** "0" free visit, "1" paid visit. */
    public String visitMode;

    public EVisitDetails() {
    }
}

/*
 * Mutable bag of text fields created empty and filled by whichever code parses each list. One
 * instance carries only the fields of the list it came from; the rest stay null unless set.
 */
package com.lanrano.aiimsgeneric.eVisit;

/**
 * One department a patient may mark an eVisit for: from the new-department list, the departments
 * of earlier visits, or the patient's appointments. A row shows deptName, unitName, charges and
 * lastVisit.
 */
public class AppointmentItem {
    public String lastVisit;

    public String deptCode;
    public String deptName;
    public String unitCode;
    public String unitName;
    public String roomNo;
    public String selectionFlag;
    public String tariffId;
    public String charges;
    /** "1" when an eVisit may be marked today; otherwise reasonNotAllowed says why. */
    public String isVisitAllowed;
    public String reasonNotAllowed;

    // appointment list
    public String aptNo;
    public String department;
    public String unit;
    public String tariffPaidFor;
    public String statusFlag;

    public AppointmentItem() {
    }
}

/*
 * Callback contract implemented by list screens; row click listeners call it with the tapped item.
 */
package com.lanrano.aiimsgeneric.eVisit;

/** A screen that lists eVisit departments and is told which one was tapped. */
public interface DepartmentListHost {
    void onDepartmentSelected(AppointmentItem item);
}

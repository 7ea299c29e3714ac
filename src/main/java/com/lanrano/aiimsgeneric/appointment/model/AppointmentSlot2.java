/*
 * Mutable row object whose public fields are set after the empty constructor. The department
 * adapter reads deptName and unitName for display, and copies departmentCode, unitCode, unitName
 * and appointmentType onto the patient when a row is tapped.
 */
package com.lanrano.aiimsgeneric.appointment.model;

/**
 * One OPD department unit offered for booking (a row of the department list), with the slot
 * settings the server gives for it.
 */
public class AppointmentSlot2 {
    public String deptName;
    public String departmentCode;
    public String unitName;
    public String unitCode;
    public String appointmentType;
    public String speciality;
    public String slotCode;
    public String slotRange;
    public String appointmentDate;
    public String doctorCode;
    public String doctorTypeCode;
    public String slotDate;

    public AppointmentSlot2() {
    }

    @Override
    public String toString() {
        // Returns unitName, so anything that prints the item shows the unit. It gives null if
        // unitName was never set.
        return unitName;
    }
}

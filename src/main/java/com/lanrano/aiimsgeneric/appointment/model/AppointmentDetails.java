/*
 * Plain Serializable bag of public String fields with no logic. Being Serializable lets the whole
 * booking travel between screens as a single intent extra. Each screen writes only its own group
 * of fields onto the same object.
 */
package com.lanrano.aiimsgeneric.appointment.model;

import java.io.Serializable;

/**
 * One OPD booking as it moves from the department list through the slot screen and the payment
 * page to the booking request (extra "appointmentDetails"). The department row fills the patient
 * and unit, the slot screen the chosen slot.
 */
public class AppointmentDetails implements Serializable {
    // Every field starts empty: the booking posts them all as form fields, and Volley refuses null values.
    // patient
    public String crNo = "";
    public String firstName = "";
    public String middleName = "";
    public String lastName = "";
    public String guardianName = "";
    public String spouseName = "";
    public String dateOfBirth = "";
    public String address = "";
    public String age = "";
    public String ageUnit = "";
    public String genderCode = "";
    public String mobileNumber = "";
    public String emailId = "";
    public String remarks = "";

    // department unit
    public String departmentCode = "";
    public String unitCode = "";
    public String unitName = "";
    public String deptLocation = "";
    public String appointmentType = "";
    public String doctorCode = "";
    public String doctorTypeCode = "";
    public String actualParameterId = "";

    // slot
    public String slotCode = "";
    public String slotRange = "";
    public String slotDate = "";
    public String slotId = "";
    public String slotType = "";
    public String slotStartTime = "";
    public String slotEndTime = "";
    public String shiftCode = "";
    public String shiftStart = "";
    public String shiftEnd = "";
    /**
     * appointmentDate and slotStartTime are the two fields the summary screens join, with a space,
     * to show when the appointment is.
     */
    public String appointmentDate = "";
    public String dateLabel = "";

    // payment
    public String amount = "";
    public String tariffId = "";
    /**
     * Kept as text like amount, so the value is posted as given.
     */
    public String isFeesPaid = "";

    /**
     * The empty constructor leaves every field at its initial value. Callers then set fields
     * directly.
     */
    public AppointmentDetails() {
    }
}

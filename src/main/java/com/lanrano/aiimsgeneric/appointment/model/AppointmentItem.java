/*
 * Serializable record of one booked appointment, filled in a single call of the all-field
 * constructor. The reschedule summary reads its name, CR number, dateTime and department to show
 * the earlier booking.
 */
package com.lanrano.aiimsgeneric.appointment.model;

import java.io.Serializable;

/** One of the patient's booked appointments (extra "myAppointmentDetails"). */
public class AppointmentItem implements Serializable {
    public String appointmentNumber;
    public String crNo;
    public String firstName;
    public String middleName;
    public String lastName;
    public String guardianName;
    public String gender;
    public String emailId;
    public String mobileNo;
    public String queueNo;
    public String status;
    public String remarks;
    public String age;
    public String spouseName;
    /** The appointment date as the server gives it. */
    public String dateTime;
    /** ACTUALPARAID1: the department unit code booked. */
    public String unitCode;
    /** ACTUALPARANAME1: the department unit booked. */
    public String department;
    /** IS_FEES_PAID. */
    public String paid;
    /**
     * The only non-String field, stored as given.
     */
    public int viewType;

    /**
     * Arguments are assigned to fields in declaration order. The first eighteen are all Strings,
     * so two swapped arguments still compile but land in the wrong fields, for example dateTime
     * passed where spouseName belongs.
     */
    public AppointmentItem(String appointmentNumber, String crNo, String firstName, String middleName, String lastName,
                           String guardianName, String gender, String emailId, String mobileNo, String queueNo,
                           String status, String remarks, String age, String spouseName, String dateTime,
                           String unitCode, String department, String paid, int viewType) {
        this.appointmentNumber = appointmentNumber;
        this.crNo = crNo;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.guardianName = guardianName;
        this.gender = gender;
        this.emailId = emailId;
        this.mobileNo = mobileNo;
        this.queueNo = queueNo;
        this.status = status;
        this.remarks = remarks;
        this.age = age;
        this.spouseName = spouseName;
        this.dateTime = dateTime;
        this.unitCode = unitCode;
        this.department = department;
        this.paid = paid;
        this.viewType = viewType;
    }
}

/*
 * Plain holder for one lab test. The constructor copies its seven strings in parameter order
 * without parsing, so charge stays text, and every field stays public and writable afterwards.
 */
package com.lanrano.aiimsgeneric.labEnquiry;

/**
 * One lab test of the lab enquiry: ids, names, "Appointment Mandatory*" or "" and the charge.
 */
public class LabModel {
    public String testId;
    public String testName;
    public String labCode;
    public String labName;
    public String appointmentType;
    public String appointmentFlag;
    public String charge;

    public LabModel(String testId, String testName, String labCode, String labName, String appointmentType,
                    String appointmentFlag, String charge) {
        this.testId = testId;
        this.testName = testName;
        this.labCode = labCode;
        this.labName = labName;
        this.appointmentType = appointmentType;
        this.appointmentFlag = appointmentFlag;
        this.charge = charge;
    }
}

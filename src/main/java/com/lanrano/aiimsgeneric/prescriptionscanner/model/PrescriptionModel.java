/*
 * Holds one OPD visit as twelve strings that the constructor sets once, plus three alias fields.
 * name, identifier and date take the same values as deptName, unitName and visitDate. Because
 * every field is final, an alias can never drift from its source.
 */
package com.lanrano.aiimsgeneric.prescriptionscanner.model;

/**
 * One OPD visit of a patient (the pat_details rows). name, identifier and date are what the visit
 * rows show: the department, its unit and the visit date.
 */
public final class PrescriptionModel {
    public final String unitName;
    public final String visitNo;
    public final String crNo;
    public final String deptCode;
    public final String deptName;
    public final String episodeCode;
    public final String visitDate;
    public final String address;
    public final String hospCode;
    public final String unitCode;
    public final String patientName;
    public final String gender;
    public final String name;
    public final String identifier;
    public final String date;

    public PrescriptionModel(String unitName, String visitNo, String crNo, String deptCode, String deptName, String episodeCode,
                             String visitDate, String address, String hospCode, String unitCode, String patientName, String gender) {
        this.unitName = unitName;
        this.visitNo = visitNo;
        this.crNo = crNo;
        this.deptCode = deptCode;
        this.deptName = deptName;
        this.episodeCode = episodeCode;
        this.visitDate = visitDate;
        this.address = address;
        this.hospCode = hospCode;
        this.unitCode = unitCode;
        this.patientName = patientName;
        this.gender = gender;
        // Rows that read name, identifier and date therefore show the department, the unit and the
        // visit date; changing these three assignments changes what every visit row displays.
        this.name = deptName;
        this.identifier = unitName;
        this.date = visitDate;
    }

    /** The department name, which the department filter compares. */
    @Override
    public String toString() {
        return deptName;
    }
}

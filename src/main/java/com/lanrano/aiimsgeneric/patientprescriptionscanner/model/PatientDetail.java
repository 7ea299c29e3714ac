/*
 * Immutable value of twelve strings, set once in the constructor in field order; because every
 * parameter is a String, swapped arguments still compile. In this code puk serves as the CR
 * number, and deptName drives the department filter.
 */
package com.lanrano.aiimsgeneric.patientprescriptionscanner.model;

/**
 * One visit or episode of a patient as the prescription lists return it (UNITNAME, VISITNO,
 * HRGNUM_PUK, DEPTCODE, DEPTNAME, EPISODECODE, VISITDATE, PATADDRESS, HOSPITAL_CODE, UNITCODE,
 * PATNAME, DECODE).
 */
public final class PatientDetail {
    public final String unitName;
    public final String visitNo;
    public final String puk;
    public final String deptCode;
    public final String deptName;
    public final String episodeCode;
    public final String visitDate;
    public final String address;
    public final String hospitalCode;
    public final String unitCode;
    public final String patName;
    public final String decode;

    /**
     * No value is trimmed, checked or defaulted; nulls are stored as given.
     */
    public PatientDetail(String unitName, String visitNo, String puk, String deptCode, String deptName, String episodeCode,
                         String visitDate, String address, String hospitalCode, String unitCode, String patName, String decode) {
        this.unitName = unitName;
        this.visitNo = visitNo;
        this.puk = puk;
        this.deptCode = deptCode;
        this.deptName = deptName;
        this.episodeCode = episodeCode;
        this.visitDate = visitDate;
        this.address = address;
        this.hospitalCode = hospitalCode;
        this.unitCode = unitCode;
        this.patName = patName;
        this.decode = decode;
    }
}

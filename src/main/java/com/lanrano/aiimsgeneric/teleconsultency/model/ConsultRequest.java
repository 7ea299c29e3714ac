/*
 * Holds one row of the teleconsultation request list as plain public fields, all filled by a
 * single positional constructor.
 */
package com.lanrano.aiimsgeneric.teleconsultency.model;

/**
 * One teleconsultation request in the status list, or a section header row (title in status).
 * The constructor takes the values in the order the server's request list gives them.
 */
public class ConsultRequest {
    public String requestId;
    public String crNo;
    public String screeningResponse;
    public String consultantName;
    public String unitName;
    public String hospCode;
    public String hospitalCode;
    public String status;
    public String docMessage;
    public String patientName;
    public String deptDetail;
    public String requestDate;
    public String weight;
    public String height;
    public String medication;
    public String pastDiagnosis;
    public String allergies;
    public String deptName;
    public String appointmentDate;
    public String hospitalName;
    public String episodeCode;
    public String visitNo;
    public String deptContextVisit;
    public String roomName;
    public String subject;
    public boolean isUnattended;

    /**
     * Takes twenty-three positional arguments, twenty-two of them Strings, so a swapped pair still
     * compiles. Callers must pass them in exactly this order.
     */
    public ConsultRequest(String requestId, String crNo, String screeningResponse, String consultantName,
                          String unitName, String hospCode, String status, String docMessage, String patientName,
                          String remarks, String requestDate, String weight, String height, String medication,
                          String pastDiagnosis, String allergies, String deptName, String appointmentDate,
                          String hospitalName, String episodeCode, String visitNo, String completeMode,
                          boolean isUnattended) {
        this.requestId = requestId;
        this.crNo = crNo;
        this.screeningResponse = screeningResponse;
        this.consultantName = consultantName;
        this.unitName = unitName;
        this.hospCode = hospCode;
        // The one hospCode argument fills both hospCode and hospitalCode, so the two always start
        // equal.
        this.hospitalCode = hospCode;
        this.status = status;
        this.docMessage = docMessage;
        this.patientName = patientName;
        // remarks is kept under deptDetail, and completeMode further below under deptContextVisit,
        // so read them by these field names.
        this.deptDetail = remarks;
        this.requestDate = requestDate;
        this.weight = weight;
        this.height = height;
        this.medication = medication;
        this.pastDiagnosis = pastDiagnosis;
        this.allergies = allergies;
        this.deptName = deptName;
        this.appointmentDate = appointmentDate;
        this.hospitalName = hospitalName;
        this.episodeCode = episodeCode;
        this.visitNo = visitNo;
        this.deptContextVisit = completeMode;
        // The video room of a consultation is named after its request; the subject is the unit.
        this.roomName = requestId;
        this.subject = unitName;
        this.isUnattended = isUnattended;
    }
}

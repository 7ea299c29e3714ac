/*
 * Holds one patient consultation request as strings, each field tied to a JSON key by its
 * SerializedName annotation so Gson reads and writes it under that key. The single constructor
 * copies its arguments into the fields and sets four fields that are not parameters itself:
 * patientCategory, hcode, patVisitNo and roomId. There are no setters and every getter is final,
 * so the values fixed at construction are the ones read later. PrescriptionPayload nests an
 * instance under the pat_data key.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PatientRequest implements Serializable {

    /**
     * The blank line after the annotation does not detach it; it still maps requestId to the JSON
     * key requestID.
     */
    @SerializedName("requestID")

    private String requestId;

    /**
     * The JSON key differs in case from the field name, so only this annotation keeps the key
     * CRNo.
     */
    @SerializedName("CRNo")
    private String crNo;
    @SerializedName("scrResponse")

    private String scrResponse;

    @SerializedName("consName")
    private String consName;

    @SerializedName("deptUnitCode")
    private String deptUnitCode;
    @SerializedName("deptUnitName")
    private String deptUnitName;
    @SerializedName("hospCode")
    private String hospCode;
    @SerializedName("requestStatus")
    private String requestStatus;
    @SerializedName("patMobileNo")
    private String patMobileNo;
    @SerializedName("consMobileNo")
    private String consMobileNo;
    @SerializedName("patDocs")
    private String patDocs;
    @SerializedName("docMessage")
    private String docMessage;
    @SerializedName("cnsltntId")
    private String cnsltntId;
    @SerializedName("patName")
    private String patName;
    @SerializedName("patAge")
    private String patAge;
    @SerializedName("patGender")
    private String patGender;
    @SerializedName("rmrks")
    private String rmrks;


    @SerializedName("email")
    private String email;
    @SerializedName("departmentId")
    private String departmentId;
    /**
     * Not a constructor parameter; the constructor always sets it to General.
     */
    @SerializedName("patientCategory")
    private String patientCategory;
    @SerializedName("pVisitdate")
    private String pVisitdate;
    /**
     * Not a constructor parameter; the constructor copies the hospCode argument here, so both
     * hospCode and hcode carry the same value.
     */
    @SerializedName("hcode")
    private String hcode;
    /**
     * The constructor always sets this to 1. getPatVisitNo returns it, while getVisitNo returns
     * episodeVisitNo instead.
     */
    @SerializedName("patVisitNo")
    private String patVisitNo;
    /**
     * The constructor always sets this to 0.
     */
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("patWeight")
    private String patWeight;
    @SerializedName("patHeight")
    private String patHeight;
    @SerializedName("patMedication")
    private String patMedication;
    @SerializedName("patPastDiagnosis")
    private String patPastDiagnosis;
    @SerializedName("patAllergies")
    private String patAllergies;
    @SerializedName("departmentName")
    private String departmentName;
    @SerializedName("isDocUploaded")
    private String isDocUploaded;
    @SerializedName("patientToken")

    private String patientToken;
    @SerializedName("doctorToken")
    private String doctorToken;
    @SerializedName("appointmentNo")
    private String appointmentNo;
    @SerializedName("apptStartTime")
    private String apptStartTime;
    @SerializedName("apptEndTime")
    private String apptEndTime;
    @SerializedName("apptDate")
    private String apptDate;
    @SerializedName("hospitalName")
    private String hospitalName;
    @SerializedName("isEpisodeExist")
    private String isEpisodeExist;
    @SerializedName("episodeCode")
    private String episodeCode;
    @SerializedName("episodeVisitNo")
    private String episodeVisitNo;
    @SerializedName("requestStatusCompleteDate")
    private String requestStatusCompleteDate;
    @SerializedName("requestStatusCompleteMode")
    private String requestStatusCompleteMode;

    /**
     * Every parameter is a String, so arguments passed in the wrong order still compile. The
     * parameter order also differs from the field order; for example, departmentId comes after
     * patAllergies. Callers must follow this exact signature.
     */
    public PatientRequest(String requestId, String crNo, String scrResponse, String consName, String deptUnitCode, String deptUnitName, String hospCode, String requestStatus, String patMobileNo, String consMobileNo, String patDocs, String docMessage, String cnsltntId, String patName, String patAge, String patGender, String rmrks, String email, String pVisitdate, String patWeight, String patHeight, String patMedication, String patPastDiagnosis, String patAllergies, String departmentId, String departmentName, String isDocUploaded, String patientToken, String doctorToken, String appointmentNo, String apptStartTime, String apptEndTime, String apptDate, String hospitalName, String isEpisodeExist, String episodeCode, String episodeVisitNo, String requestStatusCompleteDate, String requestStatusCompleteMode) {
        this.requestId = requestId;
        this.crNo = crNo;
        this.scrResponse = scrResponse;
        this.consName = consName;
        this.deptUnitCode = deptUnitCode;
        this.deptUnitName = deptUnitName;
        this.hospCode = hospCode;
        this.requestStatus = requestStatus;
        this.patMobileNo = patMobileNo;
        this.consMobileNo = consMobileNo;
        this.patDocs = patDocs;
        this.docMessage = docMessage;
        this.cnsltntId = cnsltntId;
        this.patName = patName;
        this.patAge = patAge;
        this.patGender = patGender;
        this.rmrks = rmrks;
        this.email = email;
        this.departmentId = departmentId;
        // Fixed value that does not depend on any argument.
        this.patientCategory = "General";
        this.pVisitdate = pVisitdate;
        // Mirrors hospCode. A hospCode argument of X yields X under both the hospCode and hcode
        // keys.
        this.hcode =  hospCode;
        this.patVisitNo = "1";
        this.roomId = "0";
        this.patWeight = patWeight;
        this.patHeight = patHeight;
        this.patMedication = patMedication;
        this.patPastDiagnosis = patPastDiagnosis;
        this.patAllergies = patAllergies;
        this.departmentName = departmentName;
        this.isDocUploaded = isDocUploaded;
        // Runs after the plain copy of cnsltntId above and overwrites an empty id with 0, so the
        // serialized cnsltntId is never empty. A null cnsltntId throws NullPointerException here,
        // so callers must pass a string.
        if(cnsltntId.equalsIgnoreCase("")) {
            this.cnsltntId = "0";
        }
        this.patientToken = patientToken;
        this.doctorToken = doctorToken;
        this.appointmentNo = appointmentNo;
        this.apptStartTime = apptStartTime;
        this.apptEndTime = apptEndTime;
        this.apptDate = apptDate;
        this.hospitalName = hospitalName;
        this.isEpisodeExist = isEpisodeExist;
        this.episodeCode = episodeCode;
        this.episodeVisitNo = episodeVisitNo;
        this.requestStatusCompleteDate = requestStatusCompleteDate;
        this.requestStatusCompleteMode = requestStatusCompleteMode;

    }

    /**
     * Each getter returns the stored reference unchanged; a field set from a null argument comes
     * back as null.
     */
    public final String getPatMedication() { return this.patMedication; }

    /**
     * Returns the same field as getPhoneNumber.
     */
    public final String getPatMobileNo() { return this.patMobileNo; }

    public final String getPatName() { return this.patName; }

    public final String getPatPastDiagnosis() { return this.patPastDiagnosis; }

    /**
     * Always 1 for an object built by this constructor, whatever visit is meant; use getVisitNo
     * for episodeVisitNo.
     */
    public final String getPatVisitNo() { return this.patVisitNo; }

    public final String getPatWeight() { return this.patWeight; }

    public final String getPatientToken() { return this.patientToken; }

    public final String getRequestId() { return this.requestId; }

    public final String getRequestStatus() { return this.requestStatus; }

    public final String getRequestStatusCompleteDate() { return this.requestStatusCompleteDate; }

    public final String getRequestStatusCompleteMode() { return this.requestStatusCompleteMode; }

    public final String getRmrks() { return this.rmrks; }

    public final String getScrResponse() { return this.scrResponse; }

    /**
     * The accessor name capitalises the p of the pVisitdate field.
     */
    public final String getPVisitdate() { return this.pVisitdate; }

    public final String getAppointmentNo() { return this.appointmentNo; }

    public final String getApptDate() { return this.apptDate; }

    public final String getApptEndTime() { return this.apptEndTime; }

    public final String getApptStartTime() { return this.apptStartTime; }

    public final String getCrNo() { return this.crNo; }

    /**
     * Returns 0 when the constructor was given an empty consultant id, otherwise the id as passed.
     */
    public final String getCnsltntId() { return this.cnsltntId; }
    public final String getConsMobileNo() { return this.consMobileNo; }

    public final String getConsName() { return this.consName; }

    public final String getDepartmentId() { return this.departmentId; }

    public final String getDepartmentName() { return this.departmentName; }

    public final String getDeptUnitCode() { return this.deptUnitCode; }

    public final String getDeptUnitName() { return this.deptUnitName; }

    public final String getDocMessage() { return this.docMessage; }

    public final String getDoctorToken() { return this.doctorToken; }

    public final String getEmail() { return this.email; }

    public final String getEpisodeCode() { return this.episodeCode; }

    public final String getEpisodeVisitNo() { return this.episodeVisitNo; }

    /**
     * Same value that the constructor copied into hcode.
     */
    public final String getHospCode() { return this.hospCode; }

    public final String getHospitalName() { return this.hospitalName; }

    public final String getIsDocUploaded() { return this.isDocUploaded; }

    public final String getIsEpisodeExist() { return this.isEpisodeExist; }

    public final String getPatAge() { return this.patAge; }

    public final String getPatAllergies() { return this.patAllergies; }

    public final String getPatDocs() { return this.patDocs; }

    public final String getPatGender() { return this.patGender; }

    public final String getPatHeight() { return this.patHeight; }

    /** The visit the prescription is written for. */
    public final String getVisitNo() { return this.episodeVisitNo; }

    /** The patient's mobile number, dialled from the desk. */
    public final String getPhoneNumber() { return this.patMobileNo; }
}

/*
 * Bundles a patient's booking data as public String fields, and is Serializable so it can travel
 * in an Intent extra and be read back with getSerializableExtra.
 */
package com.lanrano.aiimsgeneric.teleconsultency.model;

import java.io.Serializable;

/** A teleconsultation booking as it goes to the slot screen (extra "teleappointmentDetails"). */
public class TeleAppointmentDetails implements Serializable {
    /**
     * The slot screen reads firstName, lastName, crNo, contactNumber, patHospNo, consultType,
     * empCode, age and gender from these.
     */
    public String firstName, middleName, lastName, prefix, age, gender, email, address, crNo, category, contactNumber;
    public String empCode, healthId, hic, cid, hirId, consultType, patHospNo;
    public String needFlag, tokenDate, token, curRegNo, curEncounterId, encounterFlag, admissionTime, admissionDate,
            loginId, treatmentAdviceDate, tokenStatus, status, consultFlag, opdAjVisitId;

    public TeleAppointmentDetails() {
    }
}

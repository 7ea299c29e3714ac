/*
 * Serializable model of the demographics patient. from() accepts either this type or a
 * NursePatient taken from an intent extra, so a screen reads one shape whichever of the two it was
 * handed.
 */
package com.example.aiims_rx_creation.Nurse.Model;

import java.io.Serializable;

/** The patient shown on the nurse's demographics screen. */
public class PatientDetails implements Serializable {
    public String crNo;
    public String patientName;
    /** Age (or date of birth) as shown. */
    public String dob;
    /** Gender / category line. */
    public String category;
    public String regDate;

    /** The patient found by the nurse's search (a NursePatient) as shown on the demographics screen. */
    public static PatientDetails from(Serializable extra) {
        if (extra instanceof NursePatient) {
            NursePatient found = (NursePatient) extra;
            PatientDetails details = new PatientDetails();
            details.crNo = found.puk;
            details.patientName = found.firstName;
            details.dob = found.age;
            details.category = found.genderCode;
            details.regDate = found.entryDate;
            return details;
        }
        // Anything else is cast as it stands: a PatientDetails passes through, null returns null,
        // and any other type throws ClassCastException.
        return (PatientDetails) extra;
    }
}

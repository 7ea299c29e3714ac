/*
 * Plain Serializable holder of the search answer's strings, which PatientDetails.from copies into
 * the demographics model.
 */
package com.example.aiims_rx_creation.Nurse.Model;

import java.io.Serializable;

/** A patient found by CR number on the nurse's home (fields of the patient search answer). */
public class NursePatient implements Serializable {
    public String puk;
    public String age;
    public String firstName;
    public String entryDate;
    public String genderCode;
}

/*
 * Carries one mutable value, puk, used to identify the patient.
 */
package com.lanrano.aiimsgeneric.teleconsultency.model;

/** The patient a list is loaded for; puk is the patient's CR number. */
public class PatientProfile {
    public String puk;

    public PatientProfile(String puk) {
        this.puk = puk;
    }
}

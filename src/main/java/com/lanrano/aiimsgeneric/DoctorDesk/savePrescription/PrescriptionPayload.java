/*
 * Wraps a patient request and prescription data into one object that Gson writes under pat_data
 * and pres_data. Both constructors leave the two fields null, so the setters must be called before
 * serializing. toString shows only the patient part.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.savePrescription;

import com.lanrano.aiimsgeneric.DoctorDesk.model.PatientRequest;
import com.google.gson.annotations.SerializedName;

public class PrescriptionPayload
{
    @SerializedName("pat_data")
    private PatientRequest patData;

    @SerializedName("pres_data")
    private PrescriptionData presData;

    public PrescriptionPayload() {
    }

    public final void setPatData(PatientRequest patData) {
        this.patData = patData;
    }

    public final void setPresData(PrescriptionData presData) {
        this.presData = presData;
    }

    @Override
    public final String toString()
    {
        return "ClassPojo [pat_data = "+patData+"]";
    }

    public PrescriptionPayload(int unused) {
    }
}

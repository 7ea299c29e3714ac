/*
 * Gson maps this holder to and from the prescription part of the save request, one string per page
 * of the desk. The @SerializedName on each field fixes its JSON key, so a Java field can be
 * renamed without changing what is sent.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.savePrescription;

import com.google.gson.annotations.SerializedName;

/**
 * The prescription part (pres_data) of the save request: the text of each desk page.
 */
public class PrescriptionData {
    @SerializedName("chiefComplaint")
    public String chiefComplaint;
    @SerializedName("hopi")
    public String hopi;
    @SerializedName("examination")
    public String examination;
    @SerializedName("diagnosis")
    public String diagnosis;
    @SerializedName("investigations")
    public String investigations;
    @SerializedName("procedures")
    public String procedures;
    @SerializedName("treatmentAdvice")
    public String treatmentAdvice;
    @SerializedName("vitals")
    public String vitals;

    public PrescriptionData() {
    }
}

/*
 * Fills the billing screen's patient fields from a Volley response: the JSON body is parsed, each
 * entry of patientdetails is copied into the TariffDetails fields, and empty e-mail, last name or
 * address values are then replaced with fixed placeholders. The kind field is stored but never
 * read here.
 */
package com.lanrano.aiimsgeneric.TariffEnquiry;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.billing.TariffDetails;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The patient's account details for a service bill payment (kind 2, target TariffDetails): first
 * and last name, e-mail and address, with placeholders where the server has none.
 */
public final class AccountListResponseListener implements Response.Listener<String> {
    public final TariffDetails activity;
    public final int kind;

    public AccountListResponseListener(TariffDetails activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // Only status "1" carries details; any other status leaves the fields as they were.
            if (!object.getString("status").equalsIgnoreCase("1")) {
                return;
            }
            JSONArray details = object.getJSONArray("patientdetails");
            // Each pass overwrites the same four fields, so with several entries the last entry's
            // values remain. With an empty array the fields keep whatever they held before.
            for (int i = 0; i < details.length(); i++) {
                JSONObject patient = details.getJSONObject(i);
                activity.firstName = patient.optString("HRGSTR_FNAME");
                activity.lastName = patient.optString("HRGSTR_LNAME");
                activity.emailId = patient.optString("HRGSTR_EMAIL_ID");
                activity.address = patient.optString("HRGSTR_ADDRESS_LINE1");
            }
            // The placeholders are checked after the loop, so they also apply to values left empty
            // from before. firstName gets no placeholder and may stay empty.
            if (activity.emailId.isEmpty()) {
                activity.emailId = "grievance@hospital.example";
            }
            if (activity.lastName.isEmpty()) {
                activity.lastName = "NA";
            }
            if (activity.address.isEmpty()) {
                activity.address = "NA";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

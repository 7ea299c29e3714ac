/*
 * Volley success callback for the create request. It parses the JSON body, saves healthIdNumber
 * through the activity's session and shows a non-cancelable result alert whose OK is handled by
 * CreateHealthIdDialogListener.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.app.AlertDialog;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Answer of CreateHealthIdRequest: the new health ID number is kept as the patient's linked id and
 * the user goes home; anything else lets the form be sent again.
 */
public final class CreateHealthIdResponseListener implements Response.Listener<String> {
    public final CreateHealthID activity;

    public CreateHealthIdResponseListener(CreateHealthID activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            // getString throws when the body is not JSON or has no healthIdNumber. In that case
            // nothing is saved, and the catch shows the retry alert with kind 3 instead of kind 0.
            String healthIdNumber = json.getString("healthIdNumber");
            activity.session.saveLinkedId(healthIdNumber);
            // healthId is read with optString, so a missing value does not turn a saved result
            // into the failure alert.
            new AlertDialog.Builder(activity).setMessage("Your Health ID " + json.optString("healthId") + " (" + healthIdNumber + ") is created.")
                    .setCancelable(false).setPositiveButton("OK", new CreateHealthIdDialogListener(activity, 0)).show();
        } catch (Exception e) {
            new AlertDialog.Builder(activity).setMessage("Unable to create the Health ID. Please try another Health ID.")
                    .setCancelable(false).setPositiveButton("OK", new CreateHealthIdDialogListener(activity, 3)).show();
        }
    }
}

/*
 * Volley error callback for the create request. It hides the activity's progress dialog, logs the
 * error and shows a non-cancelable alert whose OK goes to CreateHealthIdDialogListener with kind
 * 3.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * CreateHealthIdRequest failed: say so; OK re-enables Submit.
 */
public final class CreateHealthIdErrorListener implements Response.ErrorListener {
    public final CreateHealthID activity;

    public CreateHealthIdErrorListener(CreateHealthID activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismissed first so the loading dialog does not stay over the alert.
        activity.progressDialog.dismiss();
        error.printStackTrace();
        new AlertDialog.Builder(activity).setMessage("Unable to create the Health ID. Please try again.")
                .setCancelable(false).setPositiveButton("OK", new CreateHealthIdDialogListener(activity, 3)).show();
    }
}

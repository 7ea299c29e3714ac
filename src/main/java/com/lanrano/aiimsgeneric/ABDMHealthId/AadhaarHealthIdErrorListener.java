/*
 * Volley error listener for the create request of AadhaarCreateHealthID. It dismisses that
 * activity's progress dialog, logs the error, and shows a dialog that cannot be cancelled. The
 * dialog's OK goes to AadhaarDialogListener with kind 0, the same kind the create screen uses
 * after a failed parse.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The create request of AadhaarCreateHealthID failed: say so; OK lets the user try again.
 */
public final class AadhaarHealthIdErrorListener implements Response.ErrorListener {
    public final AadhaarCreateHealthID activity;

    public AadhaarHealthIdErrorListener(AadhaarCreateHealthID activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        error.printStackTrace();
        new AlertDialog.Builder(activity).setMessage("Unable to create the Health ID. Please try again.")
                .setCancelable(false).setPositiveButton("OK", new AadhaarDialogListener(activity, 0)).show();
    }
}

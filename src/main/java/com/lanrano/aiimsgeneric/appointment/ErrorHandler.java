/*
 * Volley error callback for the OPD department list. It hides the activity's progress view, shows
 * its no-department text and passes the activity and the error to AppUtils.l.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error of the OPD department list request (kind 0 all departments, 1 filtered by speciality):
 * the spinner stops and the patient is told.
 */
public final class ErrorHandler implements Response.ErrorListener {
    public final OPDAppointmentActivity activity;
    public final int kind;

    public ErrorHandler(OPDAppointmentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Volley delivers errors on the main thread, so the activity's views can be changed
        // directly here.
        activity.progressView.setVisibility(View.GONE);
        activity.noDepartmentText.setVisibility(View.VISIBLE);
        com.lanrano.aiimsgeneric.util.AppUtils.l(activity, error);
    }
}

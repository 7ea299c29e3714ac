/*
 * Handles a click on the appointment summary screen by showing the loader and fetching a static
 * report for the patient over HTTP GET. The URL is the base from AppConstants followed by
 * reportIds, the fixed hospcode and the patient's crNo taken from the activity. The activity, the
 * loader and reportIds are handed to the response and error listeners, and the request is queued
 * on the ResultDispatcher singleton.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;

public final class AppointmentSummaryClickListener implements View.OnClickListener {
    public final AppointmentSummaryActivity activity;
    public final String reportIds;

    public AppointmentSummaryClickListener(AppointmentSummaryActivity activity, String reportIds) {
        this.activity = activity;
        this.reportIds = reportIds;
    }


    @Override
    public void onClick(View view) {
        String crNo = this.activity.patientDetails.crNo;
        AppointmentSummaryActivity activity2 = this.activity;
        View loader = this.activity.loader;
        loader.setVisibility(View.VISIBLE);
        // For example, with reportIds "5" and crNo "123" this is staticReportBaseUrl +
        // "5&hospcode=23921&crNo=123"; reportIds must therefore end the base query in a way that
        // accepts the "&" pairs that follow.
        String staticReportUrl = AppConstants.staticReportBaseUrl + this.reportIds + "&hospcode=" + "23921" + "&crNo=" + crNo;
        Response.Listener<String> responseListener = new androidx.transition.h(activity2, loader, this.reportIds, 2);
        Response.ErrorListener errorListener = new androidx.fragment.app.f(8, activity2, loader);
        StringRequest staticReportRequest = new StringRequest(
                Request.Method.GET, staticReportUrl, responseListener, errorListener);
        // Each attempt may take up to 50000 ms, and the retry count and backoff stay at Volley's
        // defaults.
        int MY_SOCKET_TIMEOUT_MS = 50000;
        staticReportRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResultDispatcher.getInstance(activity2).addToRequestQueue(staticReportRequest);
    }
}

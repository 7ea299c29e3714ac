/*
 * Ends a prescription download for StatusListAdapter. Both the response and the error path first
 * hide the row's progress bar. An empty or null body only shows a toast, and any other body goes
 * to AppUtils.u with the adapter's context. kind is stored but not read.
 */
package com.lanrano.aiimsgeneric.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The OPD prescription of a completed request. Kind 1 gets the document (Base64 PDF) and saves and
 * opens it; kinds 0 and 2 are the errors: the progress bar is hidden and the error reported.
 */
public final class PrescriptionDownloadCallback implements Response.Listener<String>, Response.ErrorListener {
    public final StatusListAdapter adapter;
    public final ProgressBar progressBar;
    public final int kind;

    public PrescriptionDownloadCallback(StatusListAdapter adapter, ProgressBar progressBar, int kind) {
        this.adapter = adapter;
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        // The bar is hidden before the body is checked, so it also disappears when nothing is
        // available.
        progressBar.setVisibility(View.GONE);
        if (response == null || response.isEmpty()) {
            Toast.makeText(adapter.context, "Prescription not available, please try after sometime.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The whole response string is passed on without inspection.
        com.lanrano.aiimsgeneric.util.AppUtils.u(adapter.context, "prescription", "prescription", response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        com.lanrano.aiimsgeneric.util.AppUtils.l(adapter.context, error);
    }
}

/*
 * Handles the answer to a prescription fetched from an InvestigationReportAdapter row. Both
 * outcomes first end the loading state through stopLoading. A good body's "pdf" string goes to
 * AppUtils.u, under a name built from "prescription_" and the adapter's crNo. A parse failure
 * shows a toast, and a network error is passed to AppUtils.l.
 */
package com.example.aiims_rx_creation.adaptor;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.example.aiims_rx_creation.activity.ViewMoreRxActivity;

import org.json.JSONException;
import org.json.JSONObject;

/** Answer to a tap in the full prescription list: {"pdf": base64} is saved and opened. */
public final class RxResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final InvestigationReportAdapter adapter;

    public RxResponseListener(InvestigationReportAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Only a ViewMoreRxActivity has a loading state to end here; for any other context the call
     * does nothing.
     */
    private void stopLoading() {
        if (adapter.context instanceof ViewMoreRxActivity) {
            ((ViewMoreRxActivity) adapter.context).setLoading(false);
        }
    }

    @Override
    public void onResponse(String response) {
        // Runs before parsing, so the loading state ends whether or not the body holds "pdf".
        stopLoading();
        try {
            String pdf = new JSONObject(response).getString("pdf");
            com.lanrano.aiimsgeneric.util.AppUtils.u(adapter.context, "prescription", "prescription_" + adapter.crNo, pdf);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(adapter.context, "Report not available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        stopLoading();
        com.lanrano.aiimsgeneric.util.AppUtils.l(adapter.context, error);
    }
}

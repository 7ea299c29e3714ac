/*
 * Handles the answer to a prescription download started from a ReportAdapter row. Either outcome
 * first hides that row's loader card. A body with a "pdf" string is passed to AppUtils.u, under a
 * name built from "prescription_" and the adapter's context field. A body that fails to parse
 * shows a toast, and a network error goes to AppUtils.l.
 */
package com.example.aiims_rx_creation.adaptor;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/** Answer to a tap on one of the patient's last prescriptions: {"pdf": base64} is saved and opened. */
public final class PrescriptionFormCallback implements Response.Listener<String>, Response.ErrorListener {
    /**
     * Supplies appContext for the toast and the AppUtils calls, and its context field for the file
     * name.
     */
    public final ReportAdapter adapter;
    public final View loaderCard;

    public PrescriptionFormCallback(ReportAdapter adapter, View loaderCard) {
        this.adapter = adapter;
        this.loaderCard = loaderCard;
    }

    @Override
    public void onResponse(String response) {
        // Hidden before parsing, so the row's spinner also goes away when the body turns out to be
        // unusable.
        loaderCard.setVisibility(View.GONE);
        try {
            // getString throws JSONException both when the body is not a JSON object and when it
            // lacks "pdf"; both cases end in the toast below.
            String pdf = new JSONObject(response).getString("pdf");
            com.lanrano.aiimsgeneric.util.AppUtils.u(adapter.appContext, "prescription", "prescription_" + adapter.context, pdf);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(adapter.appContext, "Report not available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loaderCard.setVisibility(View.GONE);
        com.lanrano.aiimsgeneric.util.AppUtils.l(adapter.appContext, error);
    }
}

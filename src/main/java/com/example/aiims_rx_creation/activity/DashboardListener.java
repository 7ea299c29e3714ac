/*
 * One class answers both Volley roles, chosen by kind: only kind 1 acts on a success, and only
 * kind 2 turns a failure into a fetch error.
 */
package com.example.aiims_rx_creation.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Kind 1: the dose list answered (request of fetchScannerLink); it is read by DoseDrugFetchListener
 * 0, which goes on to the frequencies. Kind 2: that request failed (retry dialog). Kind 3: the push
 * token could not be sent (logged only).
 */
public final class DashboardListener implements Response.Listener, Response.ErrorListener {
    public final DashboardActivity activity;
    public final int kind;

    public DashboardListener(DashboardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        if (kind == 1) {
            // A new DoseDrugFetchListener in mode 0 is made for each response and handed the raw
            // response.
            new DoseDrugFetchListener(activity, 0).onResponse(response);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 2:
                // Kind 2 reports by the name of the failed fetch; every other kind only prints the
                // stack trace.
                activity.showFetchError("fetchDoseNames");
                break;
            default:
                error.printStackTrace();
        }
    }
}

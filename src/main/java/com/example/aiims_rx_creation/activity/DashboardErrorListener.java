/*
 * Volley error listener that prints the stack trace and calls showProgress(false), so the
 * dashboard's loader does not stay up after a failure.
 */
package com.example.aiims_rx_creation.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Failure of the push-token registration: the overlay is hidden; the token is sent again next time. */
public final class DashboardErrorListener implements Response.ErrorListener {
    public final DashboardActivity activity;
    public final int type;

    public DashboardErrorListener(DashboardActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        activity.showProgress(false);
    }
}

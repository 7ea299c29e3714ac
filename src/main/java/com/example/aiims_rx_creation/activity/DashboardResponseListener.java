/*
 * Success handler that stores the token it was built with, not anything from the response text,
 * then hides the dashboard loader.
 */
package com.example.aiims_rx_creation.activity;

import com.android.volley.Response;

/** Answer to the push-token registration: the token is kept in the session and the overlay hidden. */
public final class DashboardResponseListener implements Response.Listener<String> {
    public final DashboardActivity activity;
    public final String token;
    public final int type;

    public DashboardResponseListener(DashboardActivity activity, String token, int type) {
        this.activity = activity;
        this.token = token;
        this.type = type;
    }

    @Override
    public void onResponse(String response) {
        // Saved only on success, so a failed send leaves the stored token unchanged.
        activity.preferences.setFcmToken(token);
        activity.showProgress(false);
    }
}

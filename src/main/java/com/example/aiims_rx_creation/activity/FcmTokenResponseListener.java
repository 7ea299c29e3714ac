/*
 * JSON success handler that stores the token it was built with and ignores the response body;
 * unlike DashboardResponseListener, it leaves the loader alone.
 */
package com.example.aiims_rx_creation.activity;

import com.android.volley.Response;

import org.json.JSONObject;

/** Answer to DashboardActivity.sendFcmToken: the token is kept in the session. */
public final class FcmTokenResponseListener implements Response.Listener<JSONObject> {
    public final DashboardActivity activity;
    public final String token;
    public final int type;

    public FcmTokenResponseListener(DashboardActivity activity, String token, int type) {
        this.activity = activity;
        this.token = token;
        this.type = type;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.preferences.setFcmToken(token);
    }
}

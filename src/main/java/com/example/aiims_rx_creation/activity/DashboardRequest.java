/*
 * Form POST whose token is copied from the response listener at construction, so the request and
 * its listener always carry the same token.
 */
package com.example.aiims_rx_creation.activity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The dashboard's push-token registration (type 3): a POST of the desk user and the new token,
 * which the response listener holds.
 */
public final class DashboardRequest extends StringRequest {
    public final DashboardActivity activity;
    public final String token;
    public final int type;

    public DashboardRequest(DashboardActivity activity, String url, DashboardResponseListener listener,
            Response.ErrorListener errorListener, int type) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
        // super() has already received the listener, so a null listener throws
        // NullPointerException here.
        this.token = listener.token;
        this.type = type;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // All values are read from the activity's preferences when Volley builds the body, not
        // when the request is created.
        params.put("userid", activity.preferences.getUserId());
        params.put("username", activity.preferences.getUsername());
        params.put("seatid", activity.preferences.getSeatId());
        params.put("mobileno", activity.preferences.getMobileNo());
        params.put("hospCode", activity.preferences.getHospCode());
        params.put("fcmtoken", token);
        return params;
    }
}

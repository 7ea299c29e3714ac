/*
 * Volley StringRequest for form POSTs whose only fields are hospital_code and seat_id, taken from
 * the session of the given dashboard.
 */
package com.example.aiims_rx_creation.activity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The dashboard's master-data requests (type 2 tests, 0 frequencies, 4 drugs): a POST with the
 * doctor's hospital code and seat id; the answer is the response text.
 */
public final class ApiRequest extends StringRequest {
    public final DashboardActivity activity;
    public final int type;

    public ApiRequest(DashboardActivity activity, String url, Response.Listener listener,
            Response.ErrorListener errorListener, int type) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
        this.type = type;
        // A 50 s timeout with one retry; Volley grows the timeout by the multiplier, so the retry
        // waits up to 100 s.
        setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
    }

    @Override
    protected Map<String, String> getParams() {
        // The preferences are read when Volley builds the body, not at construction, so a change
        // made after queueing but before sending is picked up.
        UserPreferences session = new UserPreferences(activity, 1);
        HashMap<String, String> params = new HashMap<>();
        params.put("hospital_code", session.getHospCode());
        params.put("seat_id", session.getSeatId());
        return params;
    }
}

/*
 * A POST that sends its two strings as the form fields hospital_code and seat_id. The body and
 * content type come from StringRequest's defaults, which encode what getParams returns, and the
 * reply text goes to the listener.
 */
package com.norrodor.sovary.qrscanner.link;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The scanner-link request (R8 gave it this short name), built as (host, url, listener, error
 * listener, first, second, kind). Kind 7, sent by the doctor's dashboard, posts the two values as
 * the form fields "hospital_code" and "seat_id"; the answer is the response text.
 */
public class c extends StringRequest {
    public final Object host;
    public final String first;
    public final String second;
    public final int kind;

    public c(Object host, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
             String first, String second, int kind) {
        super(Request.Method.POST, url, listener, errorListener);
        this.host = host;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // The field names are fixed: first always becomes hospital_code and second seat_id,
        // whatever kind is.
        params.put("hospital_code", first);
        params.put("seat_id", second);
        return params;
    }
}

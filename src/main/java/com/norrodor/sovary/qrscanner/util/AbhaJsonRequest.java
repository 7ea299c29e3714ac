/*
 * A Volley string request that always POSTs a JSON object and hands the raw reply string to its
 * listener. The static json helper builds the bodies the activities send, getBody serialises the
 * object as UTF-8, and getHeaders adds X-Token only when a token was given.
 */
package com.norrodor.sovary.qrscanner.util;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * POST of a JSON body to the health-ID service. A non-null token goes out in the X-Token header,
 * which the profile calls need after login.
 */
public class AbhaJsonRequest extends StringRequest {
    public final JSONObject body;
    public final String token;

    /** The listener may be any of the app's kind dispatchers (their type argument varies). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AbhaJsonRequest(String url, JSONObject body, String token, Response.Listener listener,
            Response.ErrorListener errorListener) {
        // The raw Listener type lets callers pass listener objects of any type argument; callers
        // that cast the reply to String rely on StringRequest delivering a String.
        super(Method.POST, url, listener, errorListener);
        this.body = body;
        this.token = token;
    }

    /** Builds a JSON object from key, value, key, value ... */
    public static JSONObject json(Object... pairs) {
        JSONObject object = new JSONObject();
        try {
            // Pairs are read two at a time, so an odd trailing key is ignored, e.g. json("a", 1,
            // "b") gives {"a":1}; null values become "", and a non-String key throws
            // ClassCastException, which the catch does not handle.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                object.put((String) pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // body must be non-null; every caller in these files passes the result of json().
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Content-Type is also sent as an explicit header, in addition to getBodyContentType.
        headers.put("Content-Type", "application/json");
        if (token != null) {
            headers.put("X-Token", token);
        }
        return headers;
    }
}

/*
 * A Volley JSON POST whose endpoint is chosen from kind by urlFor. The body is sent as given, and
 * the listener receives the JSON object answer.
 */
package com.lanrano.aiimsgeneric;

import com.android.volley.Request;
import com.android.volley.Response;
import com.lanrano.aiimsgeneric.util.AppConstants;

import org.json.JSONObject;

/**
 * A JSON POST whose address is picked by kind: 1 saves the desk user's push token.
 * The answer is a JSON object.
 */
public final class JsonObjectRequest extends com.android.volley.toolbox.JsonObjectRequest {
    public final int kind;

    public JsonObjectRequest(JSONObject body, Response.Listener listener, Response.ErrorListener errorListener, int kind) {
        super(Request.Method.POST, urlFor(kind), body, listener, errorListener);
        this.kind = kind;
    }

    /**
     * Kind 1 maps to the push-token endpoint. Every other value, including 0 or a negative number,
     * falls back to the desk request endpoint.
     */
    static String urlFor(int kind) {
        switch (kind) {
            case 1:
                return AppConstants.url("deskFcmToken");
            default:
                return AppConstants.url("deskRequest");
        }
    }
}

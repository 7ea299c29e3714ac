/*
 * Posts two values whose encoding depends on kind. Kind 6 goes as a form through StringRequest's
 * own getBody, which reads getParams. The APPOINTMENT kind merges a flag into the Gson tree of the
 * details object, and every other kind sends the two values as abhaNumber and authMethod in JSON.
 * getBodyContentType and getBody both test for kind 6, so the form body is labeled as a form.
 */
package com.norrodor.sovary.qrscanner.link;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A POST carrying two values, built by kind; the answer is the response text.
 * Kind 0: ABHA OTP request, JSON {abhaNumber, authMethod}. Kind 6: the CCAvenue RSA key, form
 * fields access_code and order_id. The (details, flag) form books an appointment: the details
 * object as JSON plus "flag".
 */
public class HealthJsonRequest extends StringRequest {
    /**
     * The kind value the details-and-flag constructor assigns; getBody tests for it before falling
     * to the JSON default.
     */
    public static final int APPOINTMENT = -1;

    public final Object host;
    public final Object first;
    public final String second;
    public final int kind;

    public HealthJsonRequest(Object host, String url, Response.Listener listener, Response.ErrorListener errorListener,
                             String first, String second, int kind) {
        super(Request.Method.POST, url, listener, errorListener);
        this.host = host;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public HealthJsonRequest(Object host, String url, Response.Listener listener, Response.ErrorListener errorListener,
                             Object appointmentDetails, String flag) {
        super(Request.Method.POST, url, listener, errorListener);
        this.host = host;
        this.first = appointmentDetails;
        this.second = flag;
        this.kind = APPOINTMENT;
    }

    /**
     * Reached through StringRequest's getBody only on the kind 6 path, since every other kind
     * builds its own body.
     */
    @Override
    protected Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_code", (String) first);
        params.put("order_id", second);
        return params;
    }

    @Override
    public String getBodyContentType() {
        return kind == 6 ? super.getBodyContentType() : "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (kind == 6) {
            return super.getBody();
        }
        try {
            if (kind == APPOINTMENT) {
                // getAsJsonObject requires the details to serialize to a JSON object; a primitive
                // or an array throws IllegalStateException. For example, details {"date":"x"} with
                // flag "Y" gives {"date":"x","flag":"Y"}.
                JsonObject json = new Gson().toJsonTree(first).getAsJsonObject();
                json.addProperty("flag", second);
                return json.toString().getBytes(StandardCharsets.UTF_8);
            }
            return new JSONObject().put("abhaNumber", first).put("authMethod", second).toString()
                    .getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

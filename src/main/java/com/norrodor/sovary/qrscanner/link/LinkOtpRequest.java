/*
 * Posts the delink request to a fixed endpoint. The OTP passed in goes out as otp, while txnId and
 * abhaNumber are read from the activity's intent when Volley asks for the body, so that intent
 * must already carry them.
 */
package com.norrodor.sovary.qrscanner.link;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Kind 1: delinks the ABHA number from the patient's record. The OTP (the "encrypted" payload) and
 * the OTP screen's transaction id and ABHA number go out as a JSON POST.
 */
public final class LinkOtpRequest extends StringRequest {
    public final LinkOtpActivity activity;
    public final String encrypted;
    public final int kind;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public LinkOtpRequest(LinkOtpActivity activity, String encrypted, Response.Listener listener,
            Response.ErrorListener errorListener, int kind) {
        super(Method.POST, AppConstants.url("hip/phr/profile/phr/delink"), listener, errorListener);
        this.activity = activity;
        this.encrypted = encrypted;
        this.kind = kind;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("otp", encrypted);
            // Read at body time, so a txnId replaced in the intent after construction is the one
            // sent. A missing extra gives null, and JSONObject.put with null removes the key
            // instead of sending it.
            body.put("txnId", activity.getIntent().getStringExtra("txnId"));
            body.put("abhaNumber", activity.getIntent().getStringExtra("abhaNumber"));
        } catch (JSONException e) {
            // On a JSONException, the fields put so far are still sent.
            e.printStackTrace();
        }
        return body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        return headers;
    }
}

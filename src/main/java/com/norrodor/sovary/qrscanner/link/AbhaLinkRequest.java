/*
 * Sends one POST whose JSON body is chosen by kind from a single carried value, and hands the
 * response text to the given listeners. getBody calls body(), which switches on kind. Kinds 19 and
 * 23 also read the saved session through context(), so the host must still be attached when the
 * queue builds the body. Only kind 5 adds a header.
 */
package com.norrodor.sovary.qrscanner.link;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * A JSON POST whose body is built by kind from the one value it carries (data); the answer is
 * the response text. host is the screen (Activity or Fragment) that sends it.
 * Kinds: 0 ABHA number, 1 link transaction id, 5 ABHA QR card (data = token, sent as X-Token),
 * 6 Aadhaar number, 16 and 17 a ready JSON text, 19 push token, 21 appointment to reschedule,
 * 22 a JSONObject, 23 profile picture (base64 JPEG).
 */
public class AbhaLinkRequest extends StringRequest {
    public final Object host;
    public final Object data;
    public final int kind;

    public AbhaLinkRequest(Object host, String url, Response.Listener listener, Response.ErrorListener errorListener,
                           Object data, int kind) {
        super(Request.Method.POST, url, listener, errorListener);
        this.host = host;
        this.data = data;
        this.kind = kind;
    }

    /**
     * Resolves a Context from host. An AndroidX Fragment goes through requireContext and a
     * framework Fragment through getActivity. Any other host is cast and must itself be a Context,
     * or a ClassCastException follows.
     */
    private Context context() {
        return host instanceof Fragment ? ((Fragment) host).requireContext() : host instanceof android.app.Fragment ? ((android.app.Fragment) host).getActivity() : (Context) host;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        // Only kind 5 sends a header; every other kind goes out with an empty header map.
        if (kind == 5) {
            headers.put("X-Token", "Bearer " + data);
        }
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return body().getBytes(StandardCharsets.UTF_8);
    }

    public String body() {
        try {
            switch (kind) {
                case 0:
                    return new JSONObject().put("abhaNumber", data).toString();
                case 1:
                    return new JSONObject().put("txnId", data).toString();
                case 5:
                    return "{}";
                case 6:
                    return new JSONObject().put("aadhaar", data).toString();
                case 19: {
                    // Session values are read here, when the queue asks for the body, not when the
                    // request is constructed.
                    UserPreferences session = new UserPreferences(context(), 0);
                    return new JSONObject().put("crNo", session.getCrNo()).put("mobileNo", session.getMobileNo())
                            .put("hospCode", "23921").put("fcmToken", data).toString();
                }
                case 21:
                    // Kind 21 serializes data with Gson, so the body takes whatever field layout
                    // data's class has.
                    return new Gson().toJson(data);
                case 23: {
                    UserPreferences session = new UserPreferences(context(), 0);
                    return new JSONObject().put("crNo", session.getCrNo()).put("hospCode", "23921")
                            .put("image", data).toString();
                }
                default:
                    // 16, 17, 22: the caller built the JSON already.
                    return String.valueOf(data);
            }
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked, so a value that put rejects fails
            // the send instead of posting a partial body.
            throw new IllegalStateException(e);
        }
    }
}

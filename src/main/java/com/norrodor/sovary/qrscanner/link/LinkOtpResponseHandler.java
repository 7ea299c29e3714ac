/*
 * Reads the replies on the LinkOtpActivity screen. onResponse parses the JSON text and either
 * confirms the delink and closes the screen, or shows the service's first error detail.
 * onErrorResponse covers failed requests. Both paths first dismiss the activity's progress dialog,
 * which VerifyOtpClickListener shows before the request is sent.
 */
package com.norrodor.sovary.qrscanner.link;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Replies of the link / delink requests of LinkOtpActivity. Kind 0 is the delink answer
 * ({"success": true} or an error envelope), kind 1 the error of the link request.
 */
public final class LinkOtpResponseHandler implements Response.Listener<String>, Response.ErrorListener {
    public final LinkOtpActivity activity;
    public final int kind;

    public LinkOtpResponseHandler(LinkOtpActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        activity.progressDialog.dismiss();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing success key counts as failure.
            if (jsonObject.optBoolean("success", false)) {
                Toast.makeText(activity, "ABHA Number is successfully delinked", Toast.LENGTH_SHORT).show();
                activity.finish();
            } else {
                String message = "Unable to delink ABHA Number. Please try again later.";
                JSONObject error = jsonObject.optJSONObject("Error");
                // The first detail's message replaces the default text only when Error.details is
                // a non-empty array; for example, {"Error":{"details":[{"message":"Invalid
                // OTP"}]}} shows "Invalid OTP".
                if (error != null && error.optJSONArray("details") != null && error.getJSONArray("details").length() > 0) {
                    message = error.getJSONArray("details").getJSONObject(0).getString("message");
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressDialog.dismiss();
        error.printStackTrace();
        Toast.makeText(activity, "Unable to link ABHA Number. Please try again later.", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Handles the resend tap on the OTP screen. It queues a kind 0 HealthJsonRequest carrying the
 * intent's ABHA number and the stored login method. On success it writes the new txnId back into
 * the activity's intent.
 */
package com.norrodor.sovary.qrscanner.link;

import android.view.View;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

import org.json.JSONObject;

/**
 * Asks for a new OTP for the same ABHA number and method, and restarts the 60 s resend timer.
 * The new transaction id replaces the old one in the screen's intent.
 */
public final class ResendOtpClickListener implements View.OnClickListener {
    public final LinkOtpActivity activity;
    public final String loginMethod;

    public ResendOtpClickListener(LinkOtpActivity activity, String loginMethod) {
        this.activity = activity;
        this.loginMethod = loginMethod;
    }

    @Override
    public void onClick(View view) {
        activity.progressDialog.show();
        HealthJsonRequest request = new HealthJsonRequest(activity, AppConstants.url("hip/phr/login/abhano/init/otp"),
                response -> {
                    activity.progressDialog.dismiss();
                    try {
                        // Overwriting the extra matters because later requests read txnId from
                        // getIntent, so the next verify or delink uses this new transaction.
                        activity.getIntent().putExtra("txnId", new JSONObject((String) response).getString("txnId"));
                        Toast.makeText(activity, "OTP sent", Toast.LENGTH_SHORT).show();
                        // The timer restarts only after a parsed reply; a reply without txnId
                        // keeps the old transaction and timer.
                        activity.startResendTimer();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                    }
                },
                new com.google.mlkit.common.sdkinternal.d(activity, 11),
                activity.getIntent().getStringExtra("abhaNumber"), loginMethod, 0);
        // At most two tries: the first waits 10 s, and the backoff multiplier of 1 doubles the
        // retry's timeout to 20 s.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(activity).addToQueue(request);
    }
}

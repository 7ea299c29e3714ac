/*
 * Checks the OTP typed on LinkOtpActivity and sends it one of two ways, chosen by the link flag.
 * For delink it hands the OTP to LinkOtpActivity.sendLinkOtpRequest; for link it posts txnId, otp
 * and authMethod to the verify endpoint.
 */
package com.norrodor.sovary.qrscanner.link;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.norrodor.sovary.qrscanner.util.AbhaJsonRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

/**
 * Link: verifies the OTP (the reply, mlkit sdkinternal.b kind 9, sends the link request).
 * Delink: sends the OTP with the delink request (LinkOtpActivity.sendLinkOtpRequest).
 */
public final class VerifyOtpClickListener implements View.OnClickListener {
    public final LinkOtpActivity activity;
    public final boolean link;

    public VerifyOtpClickListener(LinkOtpActivity activity, boolean link) {
        this.activity = activity;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        String otp = activity.otpInput.getText().toString().trim();
        // Only the length is checked after trimming, so six letters pass, while "12345" gets an
        // error on the field and nothing is sent.
        if (TextUtils.isEmpty(otp) || otp.length() != 6) {
            activity.otpInput.setError("Please Enter 6 digit OTP");
            return;
        }
        activity.progressDialog.show();
        // The dialog is shown before the branch, so both paths rely on their reply handlers to
        // dismiss it.
        if (!link) {
            LinkOtpActivity.sendLinkOtpRequest(activity, otp);
            return;
        }
        AbhaJsonRequest request = new AbhaJsonRequest(AppConstants.url("hip/phr/login/abhano/verify"),
                AbhaJsonRequest.json("txnId", activity.getIntent().getStringExtra("txnId"), "otp", otp,
                        "authMethod", activity.getIntent().getStringExtra("loginMethod")), null,
                new com.google.mlkit.common.sdkinternal.b(activity, 9),
                new com.google.mlkit.common.sdkinternal.d(activity, 11));
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(activity).addToQueue(request);
    }
}

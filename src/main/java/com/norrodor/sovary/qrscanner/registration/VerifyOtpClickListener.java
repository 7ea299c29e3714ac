/*
 * Sends an OTP verification request for the VarificationActivity screen on each click, showing a
 * progress dialog that is stored on the activity.
 */
package com.norrodor.sovary.qrscanner.registration;

import android.app.ProgressDialog;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lorrovia.atompaynetzsdk.ActivityRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

public final class VerifyOtpClickListener implements View.OnClickListener {
    public final VarificationActivity activity;

    public VerifyOtpClickListener(VarificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No input is checked here, so every click shows a new dialog and queues another request.
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage("Loading.....");
        this.activity.progressDialog.show();

        ActivityRequest stringRequest = new ActivityRequest(this.activity, 1, AppConstants.url("hip/abdm/v1/registration/aadhaarone/verifyOTP"), new com.google.mlkit.common.model.d(this.activity, 15), new com.google.firebase.platforminfo.c(this.activity, 17), 3);

        // Volley gives each attempt 10000 ms and retries once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));

        ResponseHandler.getInstance(this.activity).addToQueue(stringRequest);
    }
}

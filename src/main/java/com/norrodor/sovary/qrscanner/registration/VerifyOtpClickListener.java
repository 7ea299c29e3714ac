package com.norrodor.sovary.qrscanner.registration;

import android.app.ProgressDialog;
import android.view.View;

import com.norrodor.sovary.qrscanner.util.ResponseHandler;

/**
 * Posts the OTP verification request for VarificationActivity. No input is checked here before
 * sending.
 */
public final class VerifyOtpClickListener implements View.OnClickListener {
    public final VarificationActivity activity;

    public VerifyOtpClickListener(VarificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click creates a new dialog and overwrites the activity's reference to any earlier
        // one.
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage("Loading.....");
        this.activity.progressDialog.show();

        com.google.firebase.b.b(this.activity.getApplicationContext());

        com.lorrovia.atompaynetzsdk.e stringRequest = new com.lorrovia.atompaynetzsdk.e(this.activity, 1, "https://registry.example/hip/abdm/v1/registration/aadhaarone/verifyOTP", new com.airbnb.lottie.network.c(this.activity, 17), new com.google.firebase.platforminfo.c(this.activity, 17), 3);

        stringRequest.k = new com.android.volley.e(10000);

        ResponseHandler.getInstance(this.activity).addToQueue(stringRequest);
    }
}

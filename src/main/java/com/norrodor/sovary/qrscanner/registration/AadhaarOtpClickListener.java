/*
 * Sends the Aadhaar number from the registration screen to the OTP generation endpoint on a click,
 * showing a progress dialog while one request is queued on the shared ResponseHandler queue.
 */
package com.norrodor.sovary.qrscanner.registration;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.a0;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.norrodor.sovary.qrscanner.link.AbhaLinkRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

public final class AadhaarOtpClickListener implements View.OnClickListener {
    public final CreateAbhaActivity activity;

    public AadhaarOtpClickListener(CreateAbhaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The dialog is shown before validation, so the empty-input branch must dismiss it again.
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage("Loading.....");
        this.activity.progressDialog.show();

        String aadhaarNumber = this.activity.aadhaarEditText.getText().toString();

        // Only emptiness is checked; any other text, such as 12, is sent as typed.
        if(TextUtils.isEmpty(aadhaarNumber)) {
            this.activity.progressDialog.dismiss();
            this.activity.aadhaarEditText.setError("Please Enter a Aadhar Number");
        } else {

            String url = AppConstants.url("hip/abdm/v1/registration/aadhaarone/generateOtp");

            AbhaLinkRequest request = new AbhaLinkRequest(this.activity, url, new com.google.mlkit.common.sdkinternal.d(this.activity, 15), new a0(this.activity, 14), aadhaarNumber, 6);
            // Volley waits 10000 ms, then retries once with the same timeout, since the backoff
            // multiplier is 1.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));

            ResponseHandler.getInstance(this.activity).addToQueue(request);
        }
    }
}

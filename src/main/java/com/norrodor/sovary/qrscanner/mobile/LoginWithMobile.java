/*
 * Collects a mobile number, checks that it is exactly ten characters, and posts it with the
 * MOBILE_OTP auth method to the mobile login init endpoint through the shared request queue. The
 * progress dialog is shown before the request goes out, and the error listener dismisses it and
 * shows a toast. The field can be prefilled from the "mobileno" extra.
 */
package com.norrodor.sovary.qrscanner.mobile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.util.AbhaJsonRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

/**
 * Log in to ABHA with a mobile number: an OTP is sent to it, and the reply (mlkit sdkinternal.d
 * kind 12) opens LoginOtpActivity.
 */
public class LoginWithMobile extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public EditText mobileInput;
    public Button continueButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_login_with_mobile);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mobileInput = findViewById(ViewIds.mobileInput);
        continueButton = findViewById(ViewIds.materialContinue);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        // A caller that already knows the number passes it as "mobileno"; when the extra is absent
        // the field stays empty for the user to fill.
        String mobileNo = getIntent().getStringExtra("mobileno");
        if (mobileNo != null) {
            mobileInput.setText(mobileNo);
        }
        continueButton.setOnClickListener(v -> sendOtp());
    }

    public final void sendOtp() {
        String mobile = mobileInput.getText().toString().trim();
        // The trimmed text must be exactly 10 characters: " 9876543210 " trims to 10 and passes,
        // while "98765" fails, shows the field error and sends nothing.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 10) {
            mobileInput.setError("Please Enter a valid Mobile Number");
            return;
        }
        progressDialog.show();
        AbhaJsonRequest request = new AbhaJsonRequest(AppConstants.url("hip/phr/login/mobile/init"),
                AbhaJsonRequest.json("mobile", mobile, "authMethod", "MOBILE_OTP"), null,
                new com.google.mlkit.common.sdkinternal.d(this, 12),
                error -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
                });
        // Volley's policy here waits 10 s and allows one retry; with backoff multiplier 1 the
        // retry's timeout grows to 10000 + 10000 × 1 = 20000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(request);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}

/*
 * Takes a mobile number, which may be prefilled from the "mobileno" extra, checks that it is ten
 * characters long and posts it. The same number goes to the success listener together with this
 * activity. Nothing is stored, so each tap rebuilds the request from the field.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.util.AbhaJsonRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

/**
 * Create an ABHA address with a mobile number: an OTP is sent to the number; the reply
 * (mlkit a_2 kind 5) opens VerifyOtpWithMobileNO.
 */
public class CreateAbhaWithMobileNoLogin extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public EditText mobileInput;
    public Button continueButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_login_with_mobile);
        // The action bar may be missing, so up navigation is enabled only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mobileInput = findViewById(ViewIds.mobileInput);
        continueButton = findViewById(ViewIds.materialContinue);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        String mobileNo = getIntent().getStringExtra("mobileno");
        // Only a non-null extra is written, so without one the field keeps the layout's text.
        if (mobileNo != null) {
            mobileInput.setText(mobileNo);
        }
        continueButton.setOnClickListener(v -> generateOtp());
    }

    public final void generateOtp() {
        String mobile = mobileInput.getText().toString().trim();
        // Only the length is checked after trimming: "98765 4321" is ten characters and passes
        // despite the space, while "+919876543210" has thirteen and fails.
        if (TextUtils.isEmpty(mobile) || mobile.length() != 10) {
            mobileInput.setError("Please Enter a valid Mobile Number");
            return;
        }
        progressDialog.show();
        AbhaJsonRequest request = new AbhaJsonRequest(AppConstants.url("hip/phr/registration/mobile/generateOtp"),
                AbhaJsonRequest.json("mobile", mobile), null,
                new com.google.mlkit.common.internal.model.a_2(this, mobile, 5),
                new com.google.mlkit.common.model.d(this, 16));
        // 10 000 ms for the first attempt and one retry at up to 20 000 ms, because the multiplier
        // 1 adds the timeout to itself.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(request);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}

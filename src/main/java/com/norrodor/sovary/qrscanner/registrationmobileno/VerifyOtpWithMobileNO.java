/*
 * Checks that an OTP was typed, then queues an ActivityRequest built with this activity, the URL
 * and two listeners that also receive the activity. The "mobileNo" extra is read into a field at
 * start-up. Each tap builds and queues a new request.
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
import com.lorrovia.atompaynetzsdk.ActivityRequest;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

/**
 * Mobile OTP of the create-with-mobile flow (ActivityRequest type 4). The reply (mlkit
 * sdkinternal.d kind 17) opens ShowAbhaAddressActivity when the number already has ABHA
 * addresses, else CreateProfile.
 */
public class VerifyOtpWithMobileNO extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public EditText otpInput;
    public Button verifyButton;
    public String otpValue;
    public String mobileNo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_varification);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        otpInput = findViewById(ViewIds.editText);
        verifyButton = findViewById(ViewIds.materialContinue);
        // Read with the key "mobileNo", with a capital N.
        mobileNo = getIntent().getStringExtra("mobileNo");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        verifyButton.setOnClickListener(v -> verifyOtp());
    }

    public final void verifyOtp() {
        // Only emptiness after trimming is checked; neither length nor digits are.
        if (TextUtils.isEmpty(otpInput.getText().toString().trim())) {
            otpInput.setError("Please Enter OTP");
            return;
        }
        progressDialog.show();
        // The typed OTP is not passed here; the request receives only this activity, the URL, the
        // two listeners and the numbers 1 and 4.
        ActivityRequest request = new ActivityRequest(this, 1, AppConstants.url("hip/phr/registration/mobile/verifyOtp"),
                (com.android.volley.Response.Listener) new com.google.mlkit.common.sdkinternal.d(this, 17),
                new com.google.firebase.platforminfo.c(this, 19), 4);
        // 10 000 ms for the first attempt, then one retry at up to 20 000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(request);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The up arrow only closes this screen.
        finish();
        return true;
    }
}

/*
 * The OTP step of the login flow. The earlier screen passes txnId and loginMethod in the intent,
 * the user types the code, and verifyOtp posts txnId, otp and loginMethod to the login verify
 * endpoint. The reply goes to a separate listener; this class handles only the failure path
 * itself, by closing the dialog and showing a toast.
 */
package com.norrodor.sovary.qrscanner.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.util.AbhaJsonRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

/**
 * OTP entry for the three ABHA logins (address, number, mobile). The verify reply is read by
 * firebase.platforminfo.c kind 12, which opens SelectAbhaAddressActivity with the mapped addresses.
 */
public class LoginOtpActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public EditText otpInput;
    public Button loginButton;
    public TextView resendButton, timerText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_login_with_otp);
        loginButton = findViewById(ViewIds.materialLogin);
        otpInput = findViewById(ViewIds.editText);
        resendButton = findViewById(ViewIds.btnResendOTP);
        timerText = findViewById(ViewIds.textViewTimer);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        loginButton.setText("Login");
        // The resend control is repurposed: it is relabeled and only closes this screen, returning
        // the user to the previous login screen to pick another number or method.
        resendButton.setOnClickListener(v -> finish());
        resendButton.setText("Change number or method");
        loginButton.setOnClickListener(v -> verifyOtp());
    }

    public final void verifyOtp() {
        String otp = otpInput.getText().toString().trim();
        // A six-character trimmed entry is required; for example, " 123456 " passes as 123456.
        if (TextUtils.isEmpty(otp) || otp.length() != 6) {
            otpInput.setError("Please Enter 6 digit OTP");
            return;
        }
        progressDialog.show();
        AbhaJsonRequest request = new AbhaJsonRequest(AppConstants.url("hip/phr/login/verify"),
                AbhaJsonRequest.json("txnId", getIntent().getStringExtra("txnId"), "otp", otp,
                        "loginMethod", getIntent().getStringExtra("loginMethod")), null,
                new com.google.firebase.platforminfo.c(this, 12),
                error -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
                });
        // Same retry policy as the other ABHA calls: a 10 s first try and one retry at 20 s.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(request);
    }
}

/*
 * Shows the OTP form and passes this activity to the verify listener. The views and the progress
 * dialog are public fields, all set here before the listener is attached.
 */
package com.norrodor.sovary.qrscanner.registration;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;

/**
 * Aadhaar OTP entry of the create-ABHA flow. The "txnId" extra and the typed OTP go out through
 * ActivityRequest type 3; the reply (mlkit model.d kind 15) opens AdharWithProfile.
 */
public class VarificationActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public EditText otpInput;
    public Button verifyButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_varification);
        // The action bar is absent under a theme without one, hence the null check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        otpInput = findViewById(ViewIds.editText);
        verifyButton = findViewById(ViewIds.materialContinue);
        // Created once per screen; its message is set here, so every later show reuses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        verifyButton.setOnClickListener(new VerifyOtpClickListener(this));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}

/*
 * Sets up the screen where an Aadhaar number is entered to create an ABHA. It wires a consent
 * check box, the Aadhaar continue button, a confirm button and two login choices to their
 * listeners. AadhaarOtpClickListener reads and writes the public progressDialog and
 * aadhaarEditText fields.
 */
package com.norrodor.sovary.qrscanner.registration;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.login.AbhaConsentCheckListener;

public class CreateAbhaActivity extends AppCompatActivity
{

    public ProgressDialog progressDialog;
    public EditText aadhaarEditText;
    public String aadhaarNumber;
    public Button confirmButton;
    public Button materialContinueButton, loginWithMobileButton, loginWithAbhaButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( LayoutIds.activity_create_abhaactivity);
        // getSupportActionBar returns null when the theme has no action bar, so this screen needs
        // a theme that has one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        materialContinueButton = findViewById(ViewIds.materialContinue);

        loginWithMobileButton = findViewById(ViewIds.loginWithAbhawithMobileNo);
        loginWithAbhaButton = findViewById(ViewIds.loginWithAbhabyAbhaNumber);

        aadhaarEditText = (EditText) findViewById( ViewIds.adhar_mumber);
        // A disabled button delivers no clicks, so no OTP request is sent until other code enables
        // it.
        materialContinueButton.setEnabled(false);
        confirmButton = findViewById(ViewIds.materialButton1);
        CheckBox consentCheckBox = findViewById(ViewIds.checkBox);

        consentCheckBox.setOnCheckedChangeListener(new AbhaConsentCheckListener(this,3));
        materialContinueButton.setOnClickListener(new AadhaarOtpClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        loginWithMobileButton.setOnClickListener(new LoginMobileClickListener(this));
        loginWithAbhaButton.setOnClickListener(new LoginAbhaClickListener(this));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

}

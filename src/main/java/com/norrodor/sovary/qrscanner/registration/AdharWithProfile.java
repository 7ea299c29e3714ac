/*
 * Lets the user enter a Health ID after the Aadhaar OTP, keeping the "txnId" extra and the input
 * field in public fields for the click listener, and hands the result to
 * AbhaRegistrationResponseActivity. displayProfile copies the linking context (flag, link address,
 * CR number, mobile number, hospital code) from this screen's intent, sets the auth method to
 * AADHAAR_OTP and closes this screen.
 */
package com.norrodor.sovary.qrscanner.registration;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.model.AbhaProfile;
import com.norrodor.sovary.qrscanner.model.AddressDetails;

/**
 * After the Aadhaar OTP: the user picks a Health ID (ABHA address). HealthIdClickListener creates
 * it; the reply (mlkit model.d kind 14) calls displayProfile.
 */
public class AdharWithProfile extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public EditText healthIdInput;
    public Button createButton;
    public String healthId;
    public String txnId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_adhar_with_profile);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        healthIdInput = findViewById(ViewIds.healthIdInput);
        createButton = findViewById(ViewIds.materialContinue);
        txnId = getIntent().getStringExtra("txnId");
        createButton.setOnClickListener(new HealthIdClickListener(this));
    }

    /** Opens the created (or existing) profile, which links it with the CR number when asked to. */
    public static void displayProfile(AdharWithProfile activity, AbhaProfile abhaProfile, AddressDetails addressDetails) {
        Intent source = activity.getIntent();
        Intent intent = new Intent(activity, AbhaRegistrationResponseActivity.class);
        intent.putExtra("ABHA_PROFILE", abhaProfile);
        intent.putExtra("ADDRESS_DETAILS", addressDetails);
        // abhaProfile must be non-null here; its newUser flag travels on separately as "NEW_USER".
        intent.putExtra("NEW_USER", abhaProfile.newUser);
        // Absent extras are forwarded as null, or as false for the flag, so the next screen sees
        // the same linking context this one received.
        intent.putExtra("intentForLinking", source.getBooleanExtra("intentForLinking", false));
        intent.putExtra("abdmlinkConfirm", source.getStringExtra("abdmlinkConfirm"));
        intent.putExtra("crno", source.getStringExtra("crno"));
        intent.putExtra("mobileno", source.getStringExtra("mobileno"));
        intent.putExtra("abdmlinkHosCode", source.getStringExtra("abdmlinkHosCode"));
        // Fixed because this screen is reached only through the Aadhaar OTP;
        // ProfileActivity.linkProfile reads an "authMethod" extra as the authMode of its link
        // request.
        intent.putExtra("authMethod", "AADHAAR_OTP");
        activity.startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from the next screen does not
        // return to the Health ID form.
        activity.finish();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}

/*
 * Validates a typed ABHA address and adds the "@abdm" domain when none is given. It then posts the
 * address together with the "txnId" extra this screen was started with. The progress dialog is
 * shown just before queueing, and the response and error listeners receive this activity.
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
 * Picks the new ABHA address (name@abdm) for the mobile-number registration. The reply (mlkit
 * sdkinternal.d kind 16) opens ResponseAbhaAddressCreationActivity.
 */
public class AbhaRegistrationActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public EditText abhaAddressInput;
    public Button createButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_abha_registration);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        abhaAddressInput = findViewById(ViewIds.abhaAddressInput);
        createButton = findViewById(ViewIds.materialContinue);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        createButton.setOnClickListener(v -> createPhrAddress());
    }

    /**
     * Builds and queues one create request per valid tap; nothing is stored between taps.
     */
    public final void createPhrAddress() {
        String address = abhaAddressInput.getText().toString().trim();
        // Length is checked on the text as typed, before any suffix: "abcd" passes and is sent as
        // "abcd@abdm", while "abc" is rejected.
        if (TextUtils.isEmpty(address) || address.length() < 4 || address.length() > 32) {
            abhaAddressInput.setError("ABHA Address must have 4 to 32 characters");
            return;
        }
        // An "@" anywhere keeps the text unchanged, so "john@x" is sent exactly as typed.
        if (!address.contains("@")) {
            address = address + "@abdm";
        }
        progressDialog.show();
        // The transaction id is read from the intent on every tap rather than kept in a field.
        AbhaJsonRequest request = new AbhaJsonRequest(AppConstants.url("hip/phr/registration/mobile/createPhrAddress"),
                AbhaJsonRequest.json("txnId", getIntent().getStringExtra("txnId"), "phrAddress", address), null,
                new com.google.mlkit.common.sdkinternal.d(this, 16),
                new com.google.firebase.platforminfo.c(this, 18));
        // 10 000 ms for the first attempt and one retry; Volley grows the timeout by the
        // multiplier 1, so the retry may wait 20 000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(request);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}

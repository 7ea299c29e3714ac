/*
 * Starts adding an ABHA address to an existing ABHA number in two steps. First a search posts the
 * typed number, and its response listener receives this activity, the number and kind 6. Then
 * requestOtp posts the number with an auth method; it is static and takes the activity explicitly,
 * so a listener holding only a reference can call it. Both steps show the shared progress dialog
 * before queueing.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.norrodor.sovary.qrscanner.AbhaNumberTextWatcher;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.util.AbhaJsonRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

/**
 * Create an ABHA address for an existing ABHA number. The number is searched (ResponseHandler
 * kind 6 picks the OTP method and calls requestOtp); the OTP reply (mlkit model.d kind 17) opens
 * VerifyOtpWithAbhaNumberActivity.
 */
public class CreateAbhaAddressWithAbhaNumberActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public EditText abhaNumberInput;
    public Button continueButton;
    public String abhaNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_link_abhanumber);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        abhaNumberInput = findViewById(ViewIds.editText);
        continueButton = findViewById(ViewIds.materialContinue);
        // The watcher is handed the same field it listens to.
        abhaNumberInput.addTextChangedListener(new AbhaNumberTextWatcher(abhaNumberInput));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        continueButton.setOnClickListener(v -> searchAbhaNumber());
    }

    public final void searchAbhaNumber() {
        String number = abhaNumberInput.getText().toString().trim();
        // Hyphens are removed only for the length check: "12-3456-7890-1234" has 14 remaining
        // characters and passes, while 13 fail. No other characters are filtered.
        if (TextUtils.isEmpty(number) || number.replace("-", "").length() != 14) {
            abhaNumberInput.setError("Please Enter a valid 14 digit ABHA Number");
            return;
        }
        progressDialog.show();
        AbhaJsonRequest request = new AbhaJsonRequest(AppConstants.url("hip/phr/registration/abhano/search"),
                AbhaJsonRequest.json("healthIdNumber", number), null,
                new ResponseHandler(this, number, 6),
                new com.google.mlkit.common.sdkinternal.b(this, 16));
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(request);
    }

    /** Sends the OTP for the number by the given method. */
    public static void requestOtp(CreateAbhaAddressWithAbhaNumberActivity activity, String abhaNumber, String authMethod) {
        // Uses the dialog created in onCreate, so this activity must have been created before this
        // is called.
        activity.progressDialog.show();
        AbhaJsonRequest request = new AbhaJsonRequest(AppConstants.url("hip/phr/registration/abhano/generateOtp"),
                AbhaJsonRequest.json("healthIdNumber", abhaNumber, "authMethod", authMethod), null,
                new com.google.mlkit.common.model.d(activity, 17),
                new com.google.mlkit.common.sdkinternal.d(activity, 18));
        // 10 000 ms for the first attempt, then one retry at up to 20 000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(activity).addToQueue(request);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}

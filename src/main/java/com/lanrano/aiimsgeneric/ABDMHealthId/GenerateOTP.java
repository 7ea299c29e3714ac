/*
 * First screen of the create-by-mobile flow. It checks for a 10-character mobile number and a
 * ticked consent box, then POSTs the number to the generateOtp endpoint. On success it opens
 * VerifyOTP with every incoming extra plus the returned txnId. The progress dialog is shown before
 * the request and dismissed in both callbacks. A network error and an unparsable answer end in the
 * same non-cancelable alert.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lorrovia.atompaynetzsdk.DialogClickHandler;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * ABDM health ID from a mobile number, step 1: the mobile number (typed into otpInput) and consent; the
 * service sends an OTP to it and answers a txnId.
 */
public class GenerateOTP extends AppCompatActivity {
    public EditText otpInput;
    public CheckBox consentToggle;
    public Button submitButton;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_generate_otp);
        otpInput = findViewById(R.id.abdm_input);
        consentToggle = findViewById(R.id.abdm_consent);
        submitButton = findViewById(R.id.abdm_submit);
        otpInput.setHint("Mobile Number");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        submitButton.setOnClickListener(v -> generateOtp());
    }

    public final void generateOtp() {
        final String mobile = otpInput.getText().toString().trim();
        // Checks length only, after trimming, not whether the characters are digits. For example,
        // a number with a space in the middle is 11 characters and fails.
        if (mobile.length() != 10) {
            otpInput.setError("Please Enter a valid Mobile Number");
            return;
        }
        // The request is not sent until the box is ticked. setError marks the box itself.
        if (!consentToggle.isChecked()) {
            consentToggle.setError("Please give your consent");
            return;
        }
        progressDialog.show();
        // Method 1 is POST. Volley form-encodes the map from getParams as the body.
        StringRequest request = new StringRequest(1, AppConstants.url("hip/abdm/v1/registration/mobile/generateOtp"), response -> {
            progressDialog.dismiss();
            try {
                Intent intent = new Intent(this, VerifyOTP.class);
                // Copies all incoming extras so later screens still see values such as mobileno,
                // which CreateHealthID sends.
                intent.putExtras(getIntent());
                // getString throws if the answer has no txnId. That lands in showError, and
                // VerifyOTP is not opened.
                intent.putExtra("txnId", new JSONObject(response).getString("txnId"));
                // This screen is not finished, so going back from VerifyOTP returns here.
                startActivity(intent);
            } catch (Exception e) {
                showError();
            }
        }, error -> {
            progressDialog.dismiss();
            showError();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // mobile was captured when Submit was tapped, so editing the field afterwards does
                // not change what is sent.
                params.put("mobile", mobile);
                return params;
            }
        };
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    private void showError() {
        // Used by both the network error path and the parse failure path.
        new AlertDialog.Builder(this).setMessage("Unable to send OTP to the mobile number. Please try again later.")
                .setCancelable(false).setPositiveButton("OK", new DialogClickHandler(this, 3)).show();
    }
}

/*
 * First screen of the linking flow. It uses the shared two-input link layout for a health ID and a
 * mobile number, with the number prefilled from the mobileno extra. Both values are POSTed to the
 * link generateOtp endpoint. On success it opens LinkConfirmOTP with the incoming extras, the
 * txnId and the typed healthId, then finishes. An unusable answer shows the alert with action 0
 * and a network error with action 1, so LinkGenerateOtpDialogListener receives which path failed.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Link an existing ABDM health ID, step 1: the health ID and its mobile number; an OTP is sent.
 */
public class LinkGenerateOTP extends AppCompatActivity {
    public EditText healthIdInput, mobileInput;
    public Button submitButton;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_link);
        healthIdInput = findViewById(R.id.abdm_input);
        mobileInput = findViewById(R.id.abdm_second_input);
        submitButton = findViewById(R.id.abdm_submit);
        healthIdInput.setHint("Health ID");
        mobileInput.setHint("Mobile Number");
        // When the extra is absent, TextView treats the null text as empty, so the field starts
        // blank.
        mobileInput.setText(getIntent().getStringExtra("mobileno"));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        submitButton.setOnClickListener(v -> generateOtp());
    }

    public final void generateOtp() {
        final String healthId = healthIdInput.getText().toString().trim();
        final String mobile = mobileInput.getText().toString().trim();
        // Only the health ID is checked. The mobile number is sent as typed, even when it is
        // empty.
        if (healthId.isEmpty()) {
            healthIdInput.setError("Please Enter Health ID");
            return;
        }
        progressDialog.show();
        StringRequest request = new StringRequest(1, AppConstants.url("hip/abdm/v1/link/generateOtp"), response -> {
            progressDialog.dismiss();
            try {
                Intent intent = new Intent(this, LinkConfirmOTP.class);
                intent.putExtras(getIntent());
                // getString throws when the answer has no txnId. The catch then shows the action 0
                // alert and this screen stays open.
                intent.putExtra("txnId", new JSONObject(response).getString("txnId"));
                // Carried through LinkConfirmOTP's copied extras to ConfirmLinking, which shows it
                // above the number.
                intent.putExtra("healthId", healthId);
                startActivity(intent);
                // Finished so the back stack does not return to this form once the OTP is sent.
                finish();
            } catch (Exception e) {
                showError(0);
            }
        }, error -> {
            progressDialog.dismiss();
            showError(1);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Both values were captured when Submit was tapped, not when Volley builds the
                // body.
                params.put("healthId", healthId);
                params.put("mobile", mobile);
                return params;
            }
        };
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    private void showError(int action) {
        new AlertDialog.Builder(this).setMessage("Unable to send OTP for this Health ID. Please try again later.")
                .setCancelable(false).setPositiveButton("OK", new LinkGenerateOtpDialogListener(this, action)).show();
    }
}

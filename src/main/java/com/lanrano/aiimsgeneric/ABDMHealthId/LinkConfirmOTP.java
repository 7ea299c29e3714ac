/*
 * Second screen of the linking flow. It takes an OTP and its repeat, then POSTs the OTP with the
 * txnId from LinkGenerateOTP to the link confirmOtp endpoint. On success it opens ConfirmLinking
 * with all incoming extras plus healthIdNumber and name, then finishes. The healthId extra that
 * LinkGenerateOTP added travels on in the copied extras and is what ConfirmLinking shows first.
 * Both failure paths show the same alert with action 1.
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
 * Link an existing ABDM health ID, step 2: the OTP, typed twice (otpInput, confirmInput). The
 * service answers the health ID number, which ConfirmLinking saves.
 */
public class LinkConfirmOTP extends AppCompatActivity {
    public EditText otpInput, confirmInput;
    public Button submitButton;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_link);
        otpInput = findViewById(R.id.abdm_input);
        confirmInput = findViewById(R.id.abdm_second_input);
        submitButton = findViewById(R.id.abdm_submit);
        otpInput.setHint("OTP");
        confirmInput.setHint("Confirm OTP");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        submitButton.setOnClickListener(v -> confirmOtp());
    }

    public final void confirmOtp() {
        final String otp = otpInput.getText().toString().trim();
        // Needs exactly 6 characters and two equal entries. A wrong length, such as 12345 typed
        // twice, also shows the mismatch message on the confirm field.
        if (otp.length() != 6 || !otp.equals(confirmInput.getText().toString().trim())) {
            confirmInput.setError("OTPs do not match");
            return;
        }
        progressDialog.show();
        StringRequest request = new StringRequest(1, AppConstants.url("hip/abdm/v1/link/confirmOtp"), response -> {
            progressDialog.dismiss();
            try {
                // An error body that is not JSON throws here and goes to showError, the same as a
                // network failure.
                JSONObject json = new JSONObject(response);
                Intent intent = new Intent(this, ConfirmLinking.class);
                intent.putExtras(getIntent());
                // healthIdNumber is required, and getString throws without it. name is optional
                // and passes on as an empty string when absent.
                intent.putExtra("healthIdNumber", json.getString("healthIdNumber"));
                intent.putExtra("name", json.optString("name"));
                startActivity(intent);
                // Finished so going back from ConfirmLinking skips this OTP screen.
                finish();
            } catch (Exception e) {
                showError(1);
            }
        }, error -> {
            progressDialog.dismiss();
            showError(1);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Read from the intent at send time. LinkGenerateOTP put it there from its own
                // response.
                params.put("txnId", getIntent().getStringExtra("txnId"));
                params.put("otp", otp);
                return params;
            }
        };
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    private void showError(int action) {
        new AlertDialog.Builder(this).setMessage("Invalid OTP. Please try again later.")
                .setCancelable(false).setPositiveButton("OK", new LinkOtpDialogListener(this, action)).show();
    }
}

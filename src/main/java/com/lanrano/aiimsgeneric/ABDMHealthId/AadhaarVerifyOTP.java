/*
 * Second screen of the flow. It verifies the six-digit OTP or requests a new one, and both go
 * through send, where a null otp marks a resend. send posts the current txnId and, for a verify,
 * the OTP. Every successful reply carries a txnId that replaces the field, so each later request
 * uses the latest one. A successful verify moves on to the mobile check and finishes this screen.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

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
 * ABDM health ID from Aadhaar, step 2: the Aadhaar OTP. On success the mobile number is checked
 * next (CheckAndGenerateMobileOTP).
 */
public class AadhaarVerifyOTP extends AppCompatActivity {
    public EditText otpInput;
    public Button submitButton, resendButton;
    public ProgressDialog progressDialog;
    public String txnId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_verify_otp);
        otpInput = findViewById(R.id.abdm_input);
        submitButton = findViewById(R.id.abdm_submit);
        resendButton = findViewById(R.id.abdm_resend);
        // Seeded from step 1 and replaced by every successful reply.
        txnId = getIntent().getStringExtra("txnId");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        submitButton.setOnClickListener(v -> verifyOtp());
        // A resend passes no OTP, and send treats null as the resend case.
        resendButton.setOnClickListener(v -> send("hip/abdm/v1/registration/aadhaar/resendAadhaarOtp", null));
    }

    public final void verifyOtp() {
        String otp = otpInput.getText().toString().trim();
        // Only the trimmed length is checked, and exactly six characters are needed.
        if (otp.length() != 6) {
            otpInput.setError("Please Enter 6 digit OTP");
            return;
        }
        send("hip/abdm/v1/registration/aadhaar/verifyOTP", otp);
    }

    /**
     * otp is final so the response handler and getParams can still read it after send returns.
     */
    private void send(String path, final String otp) {
        progressDialog.show();
        // Resend stays disabled during any request; it is enabled again here only after a
        // successful resend.
        resendButton.setEnabled(false);
        StringRequest request = new StringRequest(1, AppConstants.url(path), response -> {
            progressDialog.dismiss();
            try {
                // Stored before the branch, so the txnId returned by a resend is the one the next
                // verify posts.
                txnId = new JSONObject(response).getString("txnId");
                if (otp == null) {
                    Toast.makeText(this, "OTP sent", Toast.LENGTH_SHORT).show();
                    resendButton.setEnabled(true);
                    return;
                }
                Intent intent = new Intent(this, CheckAndGenerateMobileOTP.class);
                // The extras from step 1 are kept, and txnId is then overwritten with the one just
                // returned.
                intent.putExtras(getIntent());
                intent.putExtra("txnId", txnId);
                startActivity(intent);
                // Finishing removes this screen, so Back from the next step skips it.
                finish();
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
                // Read when Volley builds the body, so it holds the txnId current at that moment.
                params.put("txnId", txnId);
                if (otp != null) {
                    params.put("otp", otp);
                }
                return params;
            }
        };
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    private void showError() {
        new AlertDialog.Builder(this).setMessage("Invalid OTP. Please try again or request a new OTP.")
                .setCancelable(false).setPositiveButton("OK", new DialogClickHandler(this, 2)).show();
    }
}

/*
 * Third screen of the flow. It reuses the generate-OTP layout with the consent box hidden, fills
 * in the mobile number from the mobileno extra, and posts it with the txnId from the intent. The
 * reply's mobileLinked flag picks the path. True starts AadhaarCreateHealthID with the new txnId
 * and finishes this screen. False keeps the user here with a message. MobileOtpDialogListener gets
 * action 0 for a number that is not linked and action 1 for any other failure.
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
 * ABDM health ID from Aadhaar, step 3: the mobile number to put on the health ID must be the one
 * linked with the Aadhaar; then AadhaarCreateHealthID takes the details.
 */
public class CheckAndGenerateMobileOTP extends AppCompatActivity {
    public EditText mobileInput;
    public Button submitButton;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_generate_otp);
        mobileInput = findViewById(R.id.abdm_input);
        submitButton = findViewById(R.id.abdm_submit);
        // The shared layout's consent box has no use in this step.
        findViewById(R.id.abdm_consent).setVisibility(android.view.View.GONE);
        mobileInput.setHint("Mobile Number");
        // A missing mobileno extra gives null, which leaves the field empty.
        mobileInput.setText(getIntent().getStringExtra("mobileno"));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        submitButton.setOnClickListener(v -> checkMobile());
    }

    public final void checkMobile() {
        final String mobile = mobileInput.getText().toString().trim();
        // Only the trimmed length is checked and exactly 10 characters are needed. For example, a
        // 13-character number with a "+91" prefix is rejected.
        if (mobile.length() != 10) {
            mobileInput.setError("Please Enter a valid Mobile Number");
            return;
        }
        // Disabled before sending, so repeated taps do not post the check again.
        submitButton.setEnabled(false);
        progressDialog.show();
        StringRequest request = new StringRequest(1, AppConstants.url("hip/abdm/v1/registration/aadhaar/checkAndGenerateMobileOTP"), response -> {
            progressDialog.dismiss();
            try {
                JSONObject json = new JSONObject(response);
                // getBoolean throws if mobileLinked is absent or not a boolean, which lands in the
                // catch with action 1.
                if (json.getBoolean("mobileLinked")) {
                    Intent intent = new Intent(this, AadhaarCreateHealthID.class);
                    intent.putExtras(getIntent());
                    intent.putExtra("txnId", json.getString("txnId"));
                    startActivity(intent);
                    finish();
                } else {
                    showDialog("Entered mobile number is not linked with Aadhaar Number. Please enter the linked mobile number.", 0);
                }
            } catch (Exception e) {
                showDialog("Something went wrong. Please try again.", 1);
            }
        }, error -> {
            progressDialog.dismiss();
            showDialog("Something went wrong. Please try again.", 1);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mobile", mobile);
                // txnId is read from the intent, where AadhaarVerifyOTP put the one returned by
                // its verify request.
                params.put("txnId", getIntent().getStringExtra("txnId"));
                return params;
            }
        };
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    /**
     * The action code is passed to MobileOtpDialogListener, which decides what OK does.
     */
    private void showDialog(String message, int action) {
        new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", new MobileOtpDialogListener(this, action)).show();
    }
}

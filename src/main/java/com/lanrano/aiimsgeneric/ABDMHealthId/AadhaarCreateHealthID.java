/*
 * Final screen of the Aadhaar health ID flow. It reads the chosen health ID and personal details,
 * posts them with the txnId carried in the intent from the earlier steps, and reports the result
 * in a dialog that cannot be cancelled. Success goes to onHealthIdCreated, which parses the reply
 * and saves the health ID number in UserPreferences. Failure goes to AadhaarHealthIdErrorListener.
 * Both paths dismiss the shared progressDialog, which createHealthId shows just before sending.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import org.json.JSONObject;

/**
 * ABDM health ID from Aadhaar, last step: the health ID, password and names go out as a form
 * (ChatServiceRequest type 0). The new health ID number is kept as the patient's linked id.
 */
public class AadhaarCreateHealthID extends AppCompatActivity {
    public EditText healthIdInput, passwordInput, emailInput, firstNameInput, middleNameInput, lastNameInput;
    public Button createButton;
    public ProgressDialog progressDialog;
    public UserPreferences session;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_create_healthid);
        healthIdInput = findViewById(R.id.abdm_healthid);
        passwordInput = findViewById(R.id.abdm_password);
        emailInput = findViewById(R.id.abdm_email);
        firstNameInput = findViewById(R.id.abdm_first_name);
        middleNameInput = findViewById(R.id.abdm_middle_name);
        lastNameInput = findViewById(R.id.abdm_last_name);
        createButton = findViewById(R.id.abdm_submit);
        // The layout's mobile fields are hidden because the mobile number was checked in the step
        // before this one.
        findViewById(R.id.abdm_mobile_fields).setVisibility(android.view.View.GONE);
        session = new UserPreferences(this, 0);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        createButton.setOnClickListener(v -> createHealthId());
    }

    public final void createHealthId() {
        String healthId = healthIdInput.getText().toString().trim();
        // Only the trimmed length is checked, and 4 to 32 characters pass. For example, "abc" (3)
        // is rejected and nothing is sent.
        if (healthId.length() < 4 || healthId.length() > 32) {
            healthIdInput.setError("Invalid Health ID");
            return;
        }
        // The button is disabled before sending, so a second tap cannot send a second create
        // request.
        createButton.setEnabled(false);
        progressDialog.show();
        // Arguments go in the order email, first name, health ID, last name, middle name,
        // password, txnId. The password is sent untrimmed, and txnId is the extra set by
        // CheckAndGenerateMobileOTP. The success callback casts the reply to String.
        ChatServiceRequest request = new ChatServiceRequest(this, AppConstants.url("hip/abdm/v1/registration/aadhaar/createHealthIdWithPreVerified"),
                response -> onHealthIdCreated((String) response), new AadhaarHealthIdErrorListener(this),
                emailInput.getText().toString().trim(), firstNameInput.getText().toString().trim(), healthId,
                lastNameInput.getText().toString().trim(), middleNameInput.getText().toString().trim(),
                passwordInput.getText().toString(), getIntent().getStringExtra("txnId"));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    public final void onHealthIdCreated(String response) {
        progressDialog.dismiss();
        try {
            JSONObject json = new JSONObject(response);
            String healthIdNumber = json.getString("healthIdNumber");
            // The number is saved only after getString found it. A reply without healthIdNumber
            // throws and lands in the catch, so nothing is stored.
            session.saveLinkedId(healthIdNumber);
            // healthId is read with optString, so its absence does not turn a success into the
            // failure dialog.
            new AlertDialog.Builder(this).setMessage("Your Health ID " + json.optString("healthId") + " (" + healthIdNumber + ") is created.")
                    .setCancelable(false).setPositiveButton("OK", new AadhaarDialogListener(this, 1)).show();
        } catch (Exception e) {
            // Any failure after a reply arrived, including text that is not JSON, ends here.
            new AlertDialog.Builder(this).setMessage("Unable to create the Health ID. Please try another Health ID.")
                    .setCancelable(false).setPositiveButton("OK", new AadhaarDialogListener(this, 0)).show();
        }
    }
}

/*
 * Collects name, birth date, gender and address for a new ABHA, prefilled from the patient-record
 * extras, and posts them with the "txnId" transaction id. On success the transaction id from the
 * reply replaces the old one. The built profile and address then travel as extras to
 * AbhaRegistrationActivity, and this form closes. Submission stops only on an empty first name or
 * a date that does not split into three parts; every other field is sent as typed, possibly empty.
 */
package com.norrodor.sovary.qrscanner.registrationmobileno;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.model.AbhaProfile;
import com.norrodor.sovary.qrscanner.model.AddressDetails;
import com.norrodor.sovary.qrscanner.util.AbhaJsonRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

import org.json.JSONObject;

/**
 * A mobile number with no ABHA address yet: the holder's details are sent with the OTP
 * transaction, then AbhaRegistrationActivity picks the new address. The form is prefilled from
 * the patient's record (Fname, Lname, Address, GenderCode extras).
 */
public class CreateProfile extends AppCompatActivity {
    public ProgressDialog progressDialog;
    /**
     * All read fresh from the views on each submit; no value is cached between taps.
     */
    public EditText firstNameInput, middleNameInput, lastNameInput, dobInput, addressInput, pinCodeInput, stateInput, districtInput;
    public Spinner genderSpinner;
    public Button continueButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_create_profile);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        firstNameInput = findViewById(ViewIds.firstNameInput);
        middleNameInput = findViewById(ViewIds.middleNameInput);
        lastNameInput = findViewById(ViewIds.lastNameInput);
        dobInput = findViewById(ViewIds.dobInput);
        addressInput = findViewById(ViewIds.addressInput);
        pinCodeInput = findViewById(ViewIds.pinCodeInput);
        stateInput = findViewById(ViewIds.stateInput);
        districtInput = findViewById(ViewIds.districtInput);
        genderSpinner = findViewById(ViewIds.genderSpinner);
        continueButton = findViewById(ViewIds.materialContinue);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        // The order Male, Female, Other must match the "M", "F", "O" array in submitDetails,
        // because the selected position indexes that array.
        genderSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{"Male", "Female", "Other"}));

        Intent intent = getIntent();
        firstNameInput.setText(intent.getStringExtra("Fname"));
        lastNameInput.setText(intent.getStringExtra("Lname"));
        addressInput.setText(intent.getStringExtra("Address"));
        String genderCode = intent.getStringExtra("GenderCode");
        // "F" or "f" selects 1 (Female) and "M" or "m" selects 0 (Male); any other code, a missing
        // extra included, selects 2 (Other). Calling equalsIgnoreCase on the literal keeps a null
        // code from throwing.
        genderSpinner.setSelection("F".equalsIgnoreCase(genderCode) ? 1 : "M".equalsIgnoreCase(genderCode) ? 0 : 2);
        continueButton.setOnClickListener(v -> submitDetails());
    }

    public final void submitDetails() {
        String firstName = firstNameInput.getText().toString().trim();
        // Split before the first-name check, but its error appears only once a first name is
        // filled in.
        String[] dob = dobInput.getText().toString().trim().split("[-/]");
        if (firstName.isEmpty()) {
            firstNameInput.setError("Please Enter First Name");
            return;
        }
        // "05-03-1990" or "05/03/1990" gives three parts and passes, while "05-03" gives two and
        // fails; the parts are then used in day, month, year order.
        if (dob.length != 3) {
            dobInput.setError("Please Enter Date of Birth as dd-mm-yyyy");
            return;
        }
        // Positions 0, 1 and 2 pick "M", "F" and "O"; onCreate always sets a selection, so the
        // index stays in range.
        String gender = new String[]{"M", "F", "O"}[genderSpinner.getSelectedItemPosition()];
        AbhaProfile profile = new AbhaProfile(firstName, middleNameInput.getText().toString().trim(),
                lastNameInput.getText().toString().trim(), "", "", gender, dob[0], dob[1], dob[2], true);
        // The country is fixed to "India"; the other parts come from the form.
        AddressDetails address = new AddressDetails("India", stateInput.getText().toString().trim(),
                districtInput.getText().toString().trim(), addressInput.getText().toString().trim(),
                pinCodeInput.getText().toString().trim());
        // Captured before the request so the success handler can fall back to it.
        String txnId = getIntent().getStringExtra("txnId");
        progressDialog.show();
        AbhaJsonRequest request = new AbhaJsonRequest(AppConstants.url("hip/phr/registration/mobile/details"),
                AbhaJsonRequest.json("txnId", txnId, "firstName", profile.firstName, "middleName", profile.middleName,
                        "lastName", profile.lastName, "gender", gender, "dayOfBirth", dob[0], "monthOfBirth", dob[1],
                        "yearOfBirth", dob[2], "address", address.addressLine, "pincode", address.pincode,
                        "stateName", address.stateName, "districtName", address.districtName), null,
                response -> {
                    // Dismissed before parsing, so the dialog closes whether or not parsing
                    // succeeds.
                    progressDialog.dismiss();
                    try {
                        // The reply must be a String holding JSON; a reply of another type or
                        // malformed JSON throws, is caught below, and leaves the user on this form
                        // with a toast.
                        JSONObject jsonObject = new JSONObject((String) response);
                        Intent next = new Intent(this, AbhaRegistrationActivity.class);
                        // All incoming extras are copied first, so the puts below override any
                        // extras of the same name, "txnId" among them.
                        next.putExtras(getIntent());
                        // Uses "transactionId" from the reply when present, else the id this form
                        // was opened with.
                        next.putExtra("txnId", jsonObject.optString("transactionId", txnId));
                        // These keys match the ones ResponseAbhaAddressCreationActivity reads back
                        // with getSerializableExtra.
                        next.putExtra("ABHA_PROFILE", profile);
                        next.putExtra("ADDRESS_DETAILS", address);
                        startActivity(next);
                        // Finished so that back from the next screen does not return to an already
                        // submitted form.
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Something went Wrong Please try again", Toast.LENGTH_SHORT).show();
                    }
                },
                new com.google.mlkit.common.sdkinternal.b(this, 15));
        // 10 000 ms for the first attempt, then one retry at up to 20 000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(request);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}

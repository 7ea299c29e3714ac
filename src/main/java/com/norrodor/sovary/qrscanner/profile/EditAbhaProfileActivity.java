/*
 * Prefills a name, gender and address form from the "ABHA_PROFILE" and "ADDRESS_DETAILS" extras.
 * The birth date parts, state and district codes and photo are held in fields the form cannot
 * change. On Save it checks only the first name, then queues the update request while the progress
 * dialog shows. Success closes the screen with RESULT_OK, which makes ProfileActivity fetch the
 * profile again.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lorrovia.atompaynetzsdk.ActivityRequest;
import com.norrodor.sovary.qrscanner.LayoutIds;
import com.norrodor.sovary.qrscanner.ViewIds;
import com.norrodor.sovary.qrscanner.model.AbhaProfile;
import com.norrodor.sovary.qrscanner.model.AddressDetails;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;

/**
 * Edits the ABHA profile. ActivityRequest type 1 reads the fields below into the update body
 * and sends the "token" extra as X-Token; on success the profile screen reloads.
 */
public class EditAbhaProfileActivity extends AppCompatActivity {
    public ProgressDialog progressDialog;
    public EditText firstNameInput, middleNameInput, lastNameInput, addressInput, pinCodeInput;
    public Spinner genderSpinner;
    public Button saveButton;
    /**
     * The birth date parts are copied unchanged from the profile, because the form has no inputs
     * for them; they stay null when no profile extra is passed.
     */
    public String firstName, lastName, addressLine, dayOfBirth, monthOfBirth, yearOfBirth;
    /**
     * Taken straight from the intent; any missing extra leaves its field null.
     */
    public String districtCode, stateCode, profilePhoto;
    /** 0 male, 1 female, 2 other. */
    public int selectedGender;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_edit_abha_profile);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        firstNameInput = findViewById(ViewIds.firstNameInput);
        middleNameInput = findViewById(ViewIds.middleNameInput);
        lastNameInput = findViewById(ViewIds.lastNameInput);
        addressInput = findViewById(ViewIds.addressInput);
        pinCodeInput = findViewById(ViewIds.pinCodeInput);
        genderSpinner = findViewById(ViewIds.genderSpinner);
        saveButton = findViewById(ViewIds.materialContinue);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        // The order Male, Female, Other must match selectedGender's 0/1/2 codes, because
        // setSelection and getSelectedItemPosition both work by position.
        genderSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                new String[]{"Male", "Female", "Other"}));

        AbhaProfile profile = (AbhaProfile) getIntent().getSerializableExtra("ABHA_PROFILE");
        AddressDetails address = (AddressDetails) getIntent().getSerializableExtra("ADDRESS_DETAILS");
        stateCode = getIntent().getStringExtra("stateCode");
        districtCode = getIntent().getStringExtra("districtCode");
        profilePhoto = getIntent().getStringExtra("profilePhoto");
        if (profile != null) {
            firstNameInput.setText(profile.firstName);
            middleNameInput.setText(profile.middleName);
            lastNameInput.setText(profile.lastName);
            dayOfBirth = profile.dayOfBirth;
            monthOfBirth = profile.monthOfBirth;
            yearOfBirth = profile.yearOfBirth;
            // "M" maps to 0 and "F" to 1; any other code, null included, selects Other (2).
            selectedGender = "M".equals(profile.gender) ? 0 : "F".equals(profile.gender) ? 1 : 2;
            genderSpinner.setSelection(selectedGender);
        }
        if (address != null) {
            addressInput.setText(address.addressLine);
            pinCodeInput.setText(address.pincode);
        }
        saveButton.setOnClickListener(v -> saveProfile());
    }

    public final void saveProfile() {
        // Read back from the spinner at save time, so a change the user made after the prefill is
        // the value sent.
        selectedGender = genderSpinner.getSelectedItemPosition();
        // Only the first name is required; a blank middle name, last name, address or PIN goes
        // through.
        if (firstNameInput.getText().toString().trim().isEmpty()) {
            firstNameInput.setError("Please Enter First Name");
            return;
        }
        progressDialog.show();
        ActivityRequest request = new ActivityRequest(this, 1, AppConstants.url("hip/phr/profile/phr/update"),
                response -> {
                    progressDialog.dismiss();
                    Toast.makeText(this, "Profile updated", Toast.LENGTH_SHORT).show();
                    // ProfileActivity.onActivityResult checks for RESULT_OK together with its
                    // EDIT_PROFILE request code before it reloads.
                    setResult(RESULT_OK);
                    finish();
                },
                new com.google.firebase.platforminfo.c(this, 15), 1);
        // One retry is allowed; with multiplier 1 its timeout is 20000 ms after the first 10000
        // ms.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        ResponseHandler.getInstance(this).addToQueue(request);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}

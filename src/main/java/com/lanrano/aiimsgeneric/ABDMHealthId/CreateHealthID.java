/*
 * Final screen of the create-by-mobile flow. It loads the states with their nested districts in
 * one GET and keeps the raw array. Choosing a state refills the district spinner from that array.
 * On submit, the chosen state, district and gender names are mapped back to their codes. The form
 * fields and the mobileno, txnId and token extras passed down by the earlier screens go out as one
 * CreateHealthIdRequest, with the progress dialog shown. The two listener classes handle the
 * answer.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * ABDM health ID from a mobile number, last step: the holder's details, state and district (from
 * the LGD list) go out with the OTP token as a form (CreateHealthIdRequest).
 */
public class CreateHealthID extends AppCompatActivity {
    public static final int REQUEST_ID = 1;

    public EditText healthIdInput, passwordInput, firstNameInput, middleNameInput, lastNameInput, addressInput, dobInput;
    public Spinner stateSpinner, districtSpinner, genderSpinner;
    public Button submitButton;
    public ProgressDialog progressDialog;
    public UserPreferences session;
    /**
     * Filled by loadStates in server order. The spinner positions match these indexes, which
     * onItemSelected relies on when it reads states.get(position).
     */
    public final ArrayList<HealthIdEntry> states = new ArrayList<>();
    /**
     * Rebuilt by showDistricts on every state selection, so it only holds the districts of the
     * current state.
     */
    public final ArrayList<ProfileEntry> districts = new ArrayList<>();
    /**
     * Fixed choices. submit maps the selected name back to M, F or O.
     */
    public final ArrayList<ProfileRecord> genders = new ArrayList<>(Arrays.asList(
            new ProfileRecord("M", "Male"), new ProfileRecord("F", "Female"), new ProfileRecord("O", "Other")));
    /**
     * The raw server answer, kept so showDistricts can read each state's districts without another
     * request. It stays empty until loadStates parses an answer.
     */
    public JSONArray stateList = new JSONArray();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abdm_create_healthid);
        healthIdInput = findViewById(R.id.abdm_healthid);
        passwordInput = findViewById(R.id.abdm_password);
        firstNameInput = findViewById(R.id.abdm_first_name);
        middleNameInput = findViewById(R.id.abdm_middle_name);
        lastNameInput = findViewById(R.id.abdm_last_name);
        addressInput = findViewById(R.id.abdm_address);
        dobInput = findViewById(R.id.abdm_dob);
        stateSpinner = findViewById(R.id.abdm_state);
        districtSpinner = findViewById(R.id.abdm_district);
        genderSpinner = findViewById(R.id.abdm_gender);
        submitButton = findViewById(R.id.abdm_submit);
        // The layout's email field is hidden, and no email value is passed to the request in
        // submit.
        findViewById(R.id.abdm_email).setVisibility(View.GONE);
        session = new UserPreferences(this, 0);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading.....");
        genderSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, genders));
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Districts are looked up by the state's name, not its position, by scanning
                // stateList again.
                showDistricts(states.get(position).name);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        submitButton.setOnClickListener(v -> submit());
        // Runs after the selection listener is attached. From then on, selecting a state in the
        // loaded adapter drives showDistricts.
        loadStates();
    }

    /** States with their districts: [{code, name, districts: [{code, name}]}]. */
    public final void loadStates() {
        // Method 0 is GET in Volley's Request.Method numbering.
        StringRequest request = new StringRequest(0, AppConstants.url("hip/abdm/v1/ha/lgd/states"), response -> {
            try {
                // If the body is not a JSON array, or a state lacks code or name, the catch only
                // logs. The states spinner then keeps whatever adapter it had before.
                stateList = new JSONArray(response);
                states.clear();
                for (int i = 0; i < stateList.length(); i++) {
                    JSONObject state = stateList.getJSONObject(i);
                    states.add(new HealthIdEntry(state.getString("code"), state.getString("name")));
                }
                stateSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, states));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, error -> Toast.makeText(this, "Unable to load the states", Toast.LENGTH_SHORT).show());
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    public final void showDistricts(String stateName) {
        // Matching is case-insensitive. Every matching state appends its districts. An unknown
        // name or a missing districts array leaves the spinner empty, and submit then stops with
        // the select-state toast.
        districts.clear();
        for (int i = 0; i < stateList.length(); i++) {
            JSONObject state = stateList.optJSONObject(i);
            if (state != null && state.optString("name").equalsIgnoreCase(stateName)) {
                JSONArray list = state.optJSONArray("districts");
                for (int j = 0; list != null && j < list.length(); j++) {
                    districts.add(new ProfileEntry(list.optJSONObject(j).optString("code"), list.optJSONObject(j).optString("name")));
                }
            }
        }
        districtSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, districts));
    }

    public final void submit() {
        String healthId = healthIdInput.getText().toString().trim();
        // Checks length only, from 4 to 32 characters after trimming. For example, abc fails and
        // abcd passes. Character rules are left to the server.
        if (healthId.length() < 4 || healthId.length() > 32) {
            healthIdInput.setError("Invalid Health ID");
            return;
        }
        // getSelectedItem is null when a spinner has no items, for example before the states load
        // or for a state with no districts.
        if (stateSpinner.getSelectedItem() == null || districtSpinner.getSelectedItem() == null) {
            Toast.makeText(this, "Please select state and district", Toast.LENGTH_SHORT).show();
            return;
        }
        String stateName = stateSpinner.getSelectedItem().toString();
        String districtName = districtSpinner.getSelectedItem().toString();
        String genderName = genderSpinner.getSelectedItem().toString();
        // Defaults used when no name matches: empty state and district codes, and gender O.
        String stateCode = "", districtCode = "", gender = "O";
        // Each loop keeps the last match. The selected item's text comes from toString, which is
        // the name, so these loops match by name and read back the code.
        for (HealthIdEntry state : states) {
            if (new StringMatchPredicate(stateName, 0).test(state)) {
                stateCode = state.code;
            }
        }
        for (ProfileEntry district : districts) {
            if (new StringMatchPredicate(districtName, 1).test(district)) {
                districtCode = district.code;
            }
        }
        for (ProfileRecord record : genders) {
            if (new StringMatchPredicate(genderName, 2).test(record)) {
                gender = record.code;
            }
        }
        // Disabled so a second tap cannot send a duplicate request while this one runs.
        submitButton.setEnabled(false);
        progressDialog.show();
        // The mobileno extra comes from whatever started the flow, txnId and token come from
        // VerifyOTP, and the other values come from this form. The password is sent untrimmed,
        // unlike the other text fields.
        CreateHealthIdRequest request = new CreateHealthIdRequest(AppConstants.url("hip/abdm/v1/registration/mobile/createHealthId"),
                new CreateHealthIdResponseListener(this), new CreateHealthIdErrorListener(this),
                getIntent().getStringExtra("mobileno"), firstNameInput.getText().toString().trim(),
                middleNameInput.getText().toString().trim(), lastNameInput.getText().toString().trim(),
                addressInput.getText().toString().trim(), dobInput.getText().toString().trim(), gender, healthId,
                passwordInput.getText().toString(), stateCode, districtCode, getIntent().getStringExtra("txnId"),
                getIntent().getStringExtra("token"), "false");
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }
}

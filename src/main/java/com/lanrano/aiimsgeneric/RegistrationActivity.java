/*
 * Registers a new patient from a single form. onCreate prefills the mobile number from the session
 * and starts a GET for the city list into cityList through a_2. register() checks the form, then
 * POSTs it. When the answer holds a non-empty crNo, it saves the number under "newpatientcrno" and
 * shows it in a dialog that closes the screen. Server refusals, unreadable answers and network
 * errors all leave the form open for another try.
 */
package com.lanrano.aiimsgeneric;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * New patient registration. The city list fills citySpinner (a_2 kind 8); the form is posted to
 * the registration service, whose answer carries the new CR number.
 */
public class RegistrationActivity extends AppCompatActivity {

    public UserPreferences session;
    public Spinner citySpinner;
    /**
     * Shared with a_2 for the city list. It stays empty until that request answers, so the spinner
     * may have no selection when Register is tapped.
     */
    public final ArrayList cityList = new ArrayList();
    public EditText firstNameInput;
    public EditText lastNameInput;
    public EditText ageInput;
    public EditText mobileInput;
    public EditText addressInput;
    public RadioGroup genderGroup;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new UserPreferences(this, 0);
        citySpinner = findViewById(R.id.city_spinner);
        firstNameInput = findViewById(R.id.edt_first_name);
        lastNameInput = findViewById(R.id.edt_last_name);
        ageInput = findViewById(R.id.edt_age);
        mobileInput = findViewById(R.id.edt_mobile_no);
        addressInput = findViewById(R.id.edt_address);
        genderGroup = findViewById(R.id.rg_gender);
        progressBar = findViewById(R.id.progressbar);
        // Prefilled with the mobile number kept in the session; the user may change it.
        mobileInput.setText(session.getMobileNo());
        findViewById(R.id.btn_register).setOnClickListener(v -> register());

        StringRequest cityRequest = new StringRequest(0, AppConstants.CITY_LIST_URL,
                new com.google.mlkit.common.internal.model.a_2(this, cityList, 8),
                error -> com.lanrano.aiimsgeneric.util.AppUtils.l(this, error));
        cityRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(cityRequest);
    }

    /**
     * Maps the checked radio button to the code sent to the server. With none checked,
     * getCheckedRadioButtonId gives -1, so "" comes back and register rejects the form.
     */
    public String genderCode() {
        int checked = genderGroup.getCheckedRadioButtonId();
        if (checked == R.id.rb_male) {
            return "M";
        }
        if (checked == R.id.rb_female) {
            return "F";
        }
        return checked == R.id.rb_other ? "T" : "";
    }

    public void register() {
        final String firstName = firstNameInput.getText().toString().trim();
        final String lastName = lastNameInput.getText().toString().trim();
        final String age = ageInput.getText().toString().trim();
        final String mobileNo = mobileInput.getText().toString().trim();
        final String address = addressInput.getText().toString().trim();
        final String gender = genderCode();
        // Last name and address may be empty. The mobile check is by length only, so any 10
        // characters pass.
        if (firstName.isEmpty() || age.isEmpty() || gender.isEmpty() || mobileNo.length() != 10) {
            Toast.makeText(this, "Please fill name, age, gender and a 10 digit mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        // An unloaded or empty city list gives no selection, so "" is sent instead of failing on
        // null.
        final String city = citySpinner.getSelectedItem() == null ? "" : citySpinner.getSelectedItem().toString();
        progressBar.setVisibility(View.VISIBLE);
        // Method 1 is POST. The values go as form parameters from getParams below and use the
        // values read when Register was tapped.
        StringRequest request = new StringRequest(1, AppConstants.PATIENT_REGISTRATION_URL,
                response -> {
                    progressBar.setVisibility(View.GONE);
                    try {
                        JSONObject result = new JSONObject(response);
                        String crNo = result.optString("crNo", "");
                        // An answer without crNo counts as a refusal. Its "msg" text, or a
                        // default, is shown while the form stays open.
                        if (crNo.isEmpty()) {
                            Toast.makeText(this, result.optString("msg", "Registration failed"), Toast.LENGTH_LONG).show();
                            return;
                        }
                        // commit writes synchronously, so the CR number is stored before the
                        // dialog appears.
                        session.prefs.edit().putString("newpatientcrno", crNo).commit();
                        // Not cancelable, so the only way out is OK, which finishes this screen.
                        new AlertDialog.Builder(this)
                                .setTitle("Registration successful")
                                .setMessage("CR No.: " + crNo + "\nLog in with mobile number " + mobileNo + ".")
                                .setCancelable(false)
                                .setPositiveButton("OK", (d, which) -> finish())
                                .show();
                    } catch (Exception e) {
                        // Reached when the answer is not a JSON object; the form stays open with
                        // its values.
                        Toast.makeText(this, "Registration failed", Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    progressBar.setVisibility(View.GONE);
                    com.lanrano.aiimsgeneric.util.AppUtils.l(this, error);
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("firstName", firstName);
                params.put("lastName", lastName);
                params.put("age", age);
                params.put("gender", gender);
                params.put("mobileNo", mobileNo);
                params.put("address", address);
                params.put("city", city);
                params.put("hospCode", "23921");
                return params;
            }
        };
        // A 50 s timeout with one retry at backoff 1, so the retry may wait up to 100 s before the
        // error callback runs.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Lets the user pick the day of a teleconsultation for the patient in the "teleappointmentDetails"
 * extra, then POSTs the request. The day button opens a date picker that starts on today, and the
 * picker reports back through onDateSet, which stores the day and shows it on the button. The
 * confirm button calls raiseRequest. raiseRequest refuses to send until a day is set and builds
 * the form body from details and selectedDate. It closes the screen only when the server answers
 * with a true Status.
 */
package com.lanrano.aiimsgeneric.teleconsultency;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.ccavGateway.activity.CallbackDispatcher;
import com.lanrano.aiimsgeneric.teleconsultency.model.TeleAppointmentDetails;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.json.JSONObject;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The day of a patient's teleconsultation (extra "teleappointmentDetails"): the day is picked
 * (not before today), then the request is raised.
 */
public class TeleAppointmentSlotSelectionActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    /** The day button of the screen shown last. */
    public static Button slotButton;
    public TeleAppointmentDetails details;
    /**
     * Stays null until a day is picked, which is how raiseRequest tells that none was chosen.
     */
    public String selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tele_appointment_slot);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The extra must hold a TeleAppointmentDetails, because the next line reads its name and
        // CR number at once.
        details = (TeleAppointmentDetails) getIntent().getSerializableExtra("teleappointmentDetails");
        ((TextView) findViewById(R.id.tv_patient_name)).setText(details.firstName + " " + details.lastName + " (" + details.crNo + ")");
        // Kept in the static field so onDateSet can write to it, and each onCreate replaces it
        // with this screen's button.
        slotButton = findViewById(R.id.btn_date);
        slotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                DatePickerDialog dialog = DatePickerDialog.newInstance(TeleAppointmentSlotSelectionActivity.this,
                        now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                // Earlier days are disabled in the picker.
                dialog.setMinDate(now);
                dialog.show(getSupportFragmentManager(), "Datepickerdialog");
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                raiseRequest();
            }
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, hence the + 1: day 5 of month index 0 gives "05-01-" followed
        // by the year. Locale.US keeps the digits ASCII whatever the device locale.
        selectedDate = String.format(Locale.US, "%02d-%02d-%d", dayOfMonth, monthOfYear + 1, year);
        slotButton.setText(selectedDate);
    }

    public final void raiseRequest() {
        if (selectedDate == null) {
            Toast.makeText(this, "Please select the date.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Method 1 is Volley's POST, and the body comes from getParams below.
        StringRequest request = new StringRequest(1, AppConstants.TELE_RAISE_REQUEST_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // Message is shown whatever Status says, and a missing key gives an empty
                    // toast.
                    Toast.makeText(TeleAppointmentSlotSelectionActivity.this, json.optString("Message"), Toast.LENGTH_LONG).show();
                    // Only a true Status closes the screen, so after a refusal the user can pick
                    // another day and confirm again.
                    if (json.optBoolean("Status")) {
                        finish();
                    }
                } catch (Exception e) {
                    // Reached when the reply is not a JSON object.
                    Toast.makeText(TeleAppointmentSlotSelectionActivity.this, "Sorry! unable to raise your request.try after sometime.", Toast.LENGTH_SHORT).show();
                }
            }
        }, new CallbackDispatcher(this, 99)) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("crNo", details.crNo);
                params.put("mobileNo", details.contactNumber);
                params.put("hospCode", "23921");
                params.put("patHospNo", details.patHospNo);
                params.put("consultType", details.consultType);
                params.put("empCode", details.empCode);
                params.put("slotDate", selectedDate);
                // First and last name are joined by one space, and middleName is not sent.
                params.put("patientName", details.firstName + " " + details.lastName);
                params.put("age", details.age);
                params.put("gender", details.gender);
                return params;
            }
        };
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

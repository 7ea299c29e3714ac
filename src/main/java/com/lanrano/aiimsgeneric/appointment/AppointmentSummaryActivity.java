/*
 * Shows the confirmation of a new OPD booking from its launch extras, then hands the report button
 * to AppointmentSummaryClickListener. The listener gets this activity and the report ids. The up
 * arrow closes the screen.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentDetails;

/**
 * The summary of a booked appointment (extras appointmentDetails, apptno, reportIds): the booking,
 * and its report from the static report service on a tap.
 */
public class AppointmentSummaryActivity extends AppCompatActivity {
    /**
     * Taken from the intent extra in onCreate and read there with no null check, so the launching
     * screen must always supply appointmentDetails.
     */
    public AppointmentDetails patientDetails;
    /**
     * The progress view, looked up once in onCreate. This class never changes its visibility
     * itself.
     */
    public View loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_summary);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        patientDetails = (AppointmentDetails) getIntent().getSerializableExtra("appointmentDetails");
        String appointmentNo = getIntent().getStringExtra("apptno");
        String reportIds = getIntent().getStringExtra("reportIds");
        loader = findViewById(R.id.progress_view);
        ((TextView) findViewById(R.id.tv_appointment_number)).setText("Appointment Number : " + appointmentNo);
        ((TextView) findViewById(R.id.tv_patient_name)).setText(patientDetails.firstName + " " + patientDetails.lastName + " (" + patientDetails.crNo + ")");
        ((TextView) findViewById(R.id.tv_appointment_date_time)).setText("Appointment On : " + patientDetails.appointmentDate + " " + patientDetails.slotStartTime);
        ((TextView) findViewById(R.id.tv_appointment_for)).setText("Dept/Unit: " + patientDetails.unitName);
        // A missing reportIds extra falls back to "1", so the listener always gets a non-null id
        // string.
        findViewById(R.id.btn_view_report).setOnClickListener(new AppointmentSummaryClickListener(this, reportIds == null ? "1" : reportIds));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is enabled above only when an action bar exists; it just finishes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Confirms a rescheduled appointment by showing the old booking (AppointmentItem) beside the new
 * slot (AppointmentDetails), both read from launch extras. Its one button goes back to the patient
 * home screen and closes this one.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentItem;

/** The rescheduled appointment: its new number, date and unit (extras appointmentDetails, myAppointmentDetails, apptno). */
public class RescheduleAppointmentSummaryActivity extends AppCompatActivity {
    public AppointmentDetails appointmentDetails;
    public AppointmentItem myAppointmentDetails;
    public String appointmentNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule_summary);
        // Only the new date and slot start come from this object; every other label reads
        // myAppointmentDetails. Both extras are used without a null check, so both must be
        // present.
        appointmentDetails = (AppointmentDetails) getIntent().getSerializableExtra("appointmentDetails");
        myAppointmentDetails = (AppointmentItem) getIntent().getSerializableExtra("myAppointmentDetails");
        appointmentNo = getIntent().getStringExtra("apptno");
        ((TextView) findViewById(R.id.tv_appointment_number)).setText("Appointment Number : " + appointmentNo);
        ((TextView) findViewById(R.id.tv_patient_name)).setText(myAppointmentDetails.firstName + " " + myAppointmentDetails.lastName + " (" + myAppointmentDetails.crNo + ")");
        ((TextView) findViewById(R.id.tv_old_date)).setText("Earlier date : " + myAppointmentDetails.dateTime);
        ((TextView) findViewById(R.id.tv_appointment_date_time)).setText("Rescheduled to : " + appointmentDetails.appointmentDate + " " + appointmentDetails.slotStartTime);
        ((TextView) findViewById(R.id.tv_appointment_for)).setText("Dept/Unit: " + myAppointmentDetails.department);
        findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RescheduleAppointmentSummaryActivity.this, PatientDrawerHomeActivity.class);
                // With CLEAR_TOP, if the home activity is already in the task, the screens above
                // it, including this booking flow, are closed instead of a second home being
                // stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Finishing here as well closes this screen even when there was no home instance
                // to clear down to.
                finish();
            }
        });
    }
}

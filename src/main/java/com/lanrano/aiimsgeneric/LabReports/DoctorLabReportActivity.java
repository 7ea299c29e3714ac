/*
 * Hosts the doctor's lab report list fragment in the container and closes on the action bar's up
 * arrow.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrano.aiimsbhopal.R;

/**
 * The doctor's lab reports of the patient whose CR number is in the session: hosts
 * DoctorReportListFragment, from which the trend screens replace each other in the same container.
 */
public class DoctorLabReportActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_lab_report);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This runs only on first creation. After recreation the fragment manager restores
        // whichever fragment was showing, which may be a trend screen rather than the list.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.container, new DoctorReportListFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity; no parent activity is looked up.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

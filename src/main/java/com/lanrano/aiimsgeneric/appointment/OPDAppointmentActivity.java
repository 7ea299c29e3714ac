/*
 * Lets the user choose a stored patient profile and a department type, then fetches that patient's
 * OPD department list. onCreate sets up the views, checks the general department option, fills the
 * patient spinner through populateSpinner, and attaches the spinner and radio-group listeners.
 * loadPatientRequests and loadFilteredRequests send the same GET request keyed by the selected
 * profile's CR number. The second one also passes a speciality to its response listener. When the
 * selected profile has no CR number, both rebuild the spinner instead of sending a request.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.a2;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgeneric.OPDEnquiry.RadioCheckListener;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.google.gson.Gson;

import java.util.ArrayList;

import net.bohush.geometricprogressview.GeometricProgressView;

public class OPDAppointmentActivity extends AppCompatActivity {
    public static final int NO_SELECTION = 0;
    public View spinnerContainer;
    public GeometricProgressView progressView;
    public TextView noDepartmentText;
    public RadioGroup departmentTypeGroup;
    public ListView departmentList;
    public Spinner patientSpinner;
    public UserPreferences sessionStore;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView( R.layout.activity_opdappointment);
        progressView = findViewById( R.id.progress_view);
        noDepartmentText = findViewById( R.id.tv_no_department_found);
        sessionStore = new UserPreferences(this, 0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        departmentTypeGroup = (RadioGroup) findViewById( R.id.radio_group_department_type);
        // The default option is checked before the radio-group listener is attached, so this first
        // check does not trigger it.
        departmentTypeGroup.check(R.id.radio_general);
        patientSpinner = findViewById(R.id.for_spinner);
        spinnerContainer = findViewById(R.id.for_spinner_view);
        departmentList = (ListView) findViewById( R.id.department_list);
        // The selection listener is attached before populateSpinner fills and selects the spinner.
        patientSpinner.setOnItemSelectedListener(new a2(this, 8));
        populateSpinner();
        departmentTypeGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 1));
    }

    public final void loadPatientRequests() {
        progressView.setVisibility(View.VISIBLE);
        // getSelectedItem returns null on an empty spinner, so at least one profile must be listed
        // before this runs.
        DeptUnitItem item = (DeptUnitItem) patientSpinner.getSelectedItem();
        if (item.crNo != null) {
            ArrayList departmentRequest = new ArrayList<>();
            // The CR number is appended with "&", so the base URL must already contain a query
            // string.
            StringRequest  request = (new StringRequest(0, AppConstants.opdDepartmentUrl
                    + "&patCrNo="
                    + item.crNo, new ResultDispatcher(this, departmentRequest, 10), new ErrorHandler(this, 0)));
            // 90000 ms timeout with Volley's default single retry and multiplier 1, so the retry
            // waits up to 180000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(90000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ResultDispatcher.getInstance(this).addToRequestQueue(request);
            return;
        }
        populateSpinner();
    }

    public final void loadFilteredRequests(String speciality) {
        progressView.setVisibility(View.VISIBLE);
        DeptUnitItem filter = (DeptUnitItem) patientSpinner.getSelectedItem();
        if (filter.crNo != null) {
            ArrayList departmentRequest = new ArrayList<>();
            // Same endpoint as loadPatientRequests; only the response listener differs, since it
            // also receives the speciality.
            StringRequest  strReq = (new StringRequest(0,
            AppConstants.opdDepartmentUrl
                    + "&patCrNo="
                    + filter.crNo, new androidx.appcompat.app.f(this, speciality, departmentRequest, 16), new ErrorHandler(this, 1)));
            strReq.setRetryPolicy(new DefaultRetryPolicy(90000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ResultDispatcher.getInstance(this).addToRequestQueue(strReq);
            return;
        }
        populateSpinner();
    }

    public final void populateSpinner() {
        int texLayoutResourceId = R.layout.for_layout;
        DeptUnitItem lastPatient = null;
        new Gson();
        // Builds the spinner entries from the CR list stored in preferences.
        ArrayList patientNames = App.parseProfileList(sessionStore.getCrList());
        // Looks for the entry whose toString matches the stored patient details. If several match,
        // the last one wins, and with no stored details nothing is chosen.
        for (int i = 0; i < patientNames.size(); i++) {
            if (sessionStore.getPatientDetails() != null) {
                if (sessionStore.getPatientDetails().toString().equals(((DeptUnitItem) patientNames.get(i)).toString())) {
                    lastPatient = (DeptUnitItem) patientNames.get(i);
                }
            }
        }
        // ArrayAdapter shows each entry through its toString.
        ArrayAdapter adapter = new ArrayAdapter<>(this, texLayoutResourceId, patientNames);
        patientSpinner.setAdapter(adapter);
        if (sessionStore.getPatientDetails() != null && lastPatient != null) {
            // lastPatient is taken from the list itself, so getPosition finds it and the previous
            // patient is selected again.
            patientSpinner.setSelection(adapter.getPosition(lastPatient));
        }
    }

    /** The patient's booked appointments, to see their status, cancel or reschedule. */
    public void myAppointments(View view) {
        startActivity(new android.content.Intent(this, AppointmentStatusActivity.class));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar Up button is handled here; it closes the screen.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}

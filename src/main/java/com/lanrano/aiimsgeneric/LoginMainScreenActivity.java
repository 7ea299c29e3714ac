/*
 * Checks a patient's mobile number and sends a GET lookup whose answer goes to
 * PatientLookupResponseListener. The other buttons only start the registration, doctor desk and
 * health worker login screens. When started by the notification action "102", it first clears
 * notification 1 and opens RingActivity with the requestId and doctorsName extras. It still sets
 * up the login form underneath.
 */
package com.lanrano.aiimsgeneric;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.example.aiims_rx_creation.activity.LoginDrDesk;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.ABDMHealthId.PatientLookupResponseListener;
import com.lanrano.aiimsgeneric.Notification.RingActivity;
import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerLoginActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.ArrayList;

/**
 * The login choice: a patient logs in with the registered mobile number (the patient's CR
 * profiles are then listed in SelectCrActivity), a new patient registers, doctors and staff go to
 * the doctor desk login and health workers to theirs. Logout and several Back paths return here.
 * The accept action of an incoming-call notification (action "102") is passed on to the call screen.
 */
public class LoginMainScreenActivity extends AppCompatActivity {

    public UserPreferences session;
    public EditText mobileInput;
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_main_screen);
        session = new UserPreferences(this, 0);
        // The null check covers a start with no intent. Only the exact action "102" triggers the
        // call hand-off.
        if (getIntent() != null && "102".equals(getIntent().getAction())) {
            NotificationManagerCompat.from(this).cancel(1);
            Intent ring = new Intent(this, RingActivity.class);
            ring.putExtra("requestId", getIntent().getStringExtra("requestId"));
            ring.putExtra("doctorsName", getIntent().getStringExtra("doctorsName"));
            startActivity(ring);
        }
        mobileInput = findViewById(R.id.edt_mobile_no);
        progressBar = findViewById(R.id.progressbar);
        Button patientLogin = findViewById(R.id.btn_patient_login);
        patientLogin.setOnClickListener(v -> loginPatient());
        findViewById(R.id.btn_new_registration).setOnClickListener(
                v -> startActivity(new Intent(this, RegistrationActivity.class)));
        findViewById(R.id.btn_doctor_login).setOnClickListener(
                v -> startActivity(new Intent(this, LoginDrDesk.class)));
        // Only this path finishes the login screen, so Back from health worker login does not
        // return here. Back from registration and doctor login does.
        findViewById(R.id.btn_health_worker_login).setOnClickListener(v -> {
            startActivity(new Intent(this, HealthWorkerLoginActivity.class));
            finish();
        });
    }

    /**
     * Looks the mobile number up; PatientLookupResponseListener kind 0 stores the profiles and
     * opens SelectCrActivity.
     */
    public void loginPatient() {
        String mobileNo = mobileInput.getText().toString().trim();
        // Only the length is checked after trimming: "98765 4321" is 10 characters and passes,
        // while "987654321" is rejected.
        if (mobileNo.length() != 10) {
            Toast.makeText(this, "Please enter a valid 10 digit mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stays visible until the listener or the error callback below runs; the error callback
        // hides it.
        progressBar.setVisibility(View.VISIBLE);
        // Method 0 is GET. The number and smsFlag 0 are appended to the lookup URL as query
        // values.
        StringRequest request = new StringRequest(0,
                AppConstants.patientByMobileUrl + mobileNo + "&smsFlag=" + 0,
                new PatientLookupResponseListener(this, mobileNo, new ArrayList(), 0, false, 0),
                error -> {
                    progressBar.setVisibility(View.GONE);
                    com.lanrano.aiimsgeneric.util.AppUtils.l(this, error);
                });
        // A 50 s timeout with one retry. With backoff 1, Volley doubles the timeout, so the retry
        // waits up to 100 s.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }
}

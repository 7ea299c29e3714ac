/*
 * Activity that loads the vitals already stored for a visit into ten input fields and sends every
 * field back on save. FIELDS and KEYS are parallel arrays: index i pairs a view id with the JSON
 * key used both when reading the loaded vitals and when building the save body. onCreate reads the
 * extras, wires Back and Capture and starts the load. save() runs on its own, so a tap before the
 * load answers sends whatever has been typed so far.
 */
package com.example.aiims_rx_creation.Nurse;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.Nurse.Model.PatientDetails;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.util.RequestQueueSingleton;
import com.example.aiims_rx_creation.util.ServiceUrls;
import com.lanrano.aiimsgeneric.LabReports.DispatchingClickListener;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.lorrovia.atompaynetzsdk.ActivityRequest;
import com.norrodor.sovary.qrscanner.link.AbhaLinkRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Captures the vitals of one visit (extras patientDetails, episodeCode, visitNo): the vitals
 * already taken in this visit are shown first (ActivityRequest 23); Save sends them all.
 */
public class patient_vitals extends AppCompatActivity {
    /**
     * The order matters: entry i must match KEYS[i], and both loops index KEYS by FIELDS.length,
     * so the arrays must keep the same length.
     */
    public static final int[] FIELDS = {ViewIds.et_weight, ViewIds.et_height, ViewIds.et_bmi, ViewIds.et_temperature,
            ViewIds.et_pulse, ViewIds.et_bphigh, ViewIds.et_bplow, ViewIds.et_respiration, ViewIds.et_spo2,
            ViewIds.et_Head_Circumference};
    /**
     * The same spelling is read from the loaded JSON and written into the save body, so renaming a
     * key changes both directions.
     */
    public static final String[] KEYS = {"weight", "height", "bmi", "temperature", "pulse", "bpHigh", "bpLow",
            "respiration", "spo2", "headCircumference"};

    public UserPreferences session;
    public PatientDetails patientDetails;
    public String episodeCode;
    public String visitNo;
    public View progressCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_patient_vitals);
        session = new UserPreferences(this, 1);
        // from() accepts a NursePatient or a PatientDetails extra; a missing extra gives null,
        // which the name header and save() both check before use.
        patientDetails = PatientDetails.from(getIntent().getSerializableExtra("patientDetails"));
        episodeCode = getIntent().getStringExtra("episodeCode");
        visitNo = getIntent().getStringExtra("visitNo");
        progressCard = findViewById(ViewIds.progressBarCardView);
        if (patientDetails != null) {
            ((TextView) findViewById(ViewIds.name)).setText(patientDetails.patientName);
            ((TextView) findViewById(ViewIds.cr_no)).setText(patientDetails.crNo);
        }
        findViewById(ViewIds.backButton).setOnClickListener(v -> finish());
        findViewById(ViewIds.CaptureVitalsButton).setOnClickListener(v -> save());

        // Shown before the request is queued, and each callback hides it first, so either outcome
        // clears it.
        progressCard.setVisibility(View.VISIBLE);
        ActivityRequest request = new ActivityRequest(this, 1, ServiceUrls.visitVitalsUrl, response -> {
            progressCard.setVisibility(View.GONE);
            try {
                // The answer is parsed as one JSON object of vitals named as in KEYS.
                JSONObject vitals = new JSONObject(response);
                for (int i = 0; i < FIELDS.length; i++) {
                    // An empty default plus the isEmpty check means an absent key leaves the field
                    // untouched; for example, {"pulse":"72"} fills only the pulse field.
                    String value = vitals.optString(KEYS[i], "");
                    if (!value.isEmpty()) {
                        ((EditText) findViewById(FIELDS[i])).setText(value);
                    }
                }
            } catch (JSONException e) {
                // No vitals yet for this visit.
            }
        }, error -> progressCard.setVisibility(View.GONE), 23);
        // A 30 s timeout, one retry and backoff multiplier 1: Volley doubles the timeout on the
        // retry, so the second attempt waits up to 60 s.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        RequestQueueSingleton.getInstance(this).addToRequestQueue(request);
    }

    /** Sends the typed vitals; at least one must be filled. */
    public void save() {
        // The body holds the identity keys plus all ten vitals keys.
        JSONObject body = new JSONObject();
        // Becomes true once any trimmed field is non-empty; for example, pulse "72" alone is
        // enough to send.
        boolean any = false;
        try {
            // The CR number comes from the patient extra when there is one, and from the session
            // otherwise.
            body.put("crNo", patientDetails != null ? patientDetails.crNo : session.getCrNo());
            body.put("hospCode", session.getHospCode());
            body.put("seatId", session.getSeatId());
            body.put("episodeCode", episodeCode);
            body.put("visitNo", visitNo);
            for (int i = 0; i < FIELDS.length; i++) {
                String value = ((EditText) findViewById(FIELDS[i])).getText().toString().trim();
                any |= !value.isEmpty();
                // Blank fields are still put as "", so the server receives every key.
                body.put(KEYS[i], value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Checked only after the whole body is built, so a form with every field blank stops at
        // the toast and sends nothing.
        if (!any) {
            Toast.makeText(this, "Please enter the vitals", Toast.LENGTH_SHORT).show();
            return;
        }
        progressCard.setVisibility(View.VISIBLE);
        // The request gets the body and the kind 16; the loader stays up until one of its
        // callbacks runs.
        AbhaLinkRequest request = new AbhaLinkRequest(this, ServiceUrls.saveVitalsUrl, response -> {
            progressCard.setVisibility(View.GONE);
            // Not cancellable, so the nurse can leave only through OK.
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle("Vitals saved")
                    .setMessage("The vitals of this visit have been saved.")
                    .setCancelable(false)
                    .setPositiveButton("OK", null)
                    .create();
            dialog.show();
            // Set after show() because getButton returns the button only once the dialog is shown.
            // Replacing the button's listener also replaces the default dismiss, so
            // DispatchingClickListener receives the dialog to handle it.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                    new DispatchingClickListener(5, new NursePatientActivity(this, patientDetails), dialog));
        }, error -> {
            // The loader is hidden before the error is passed on, so the screen stays usable
            // whatever follows.
            progressCard.setVisibility(View.GONE);
            com.lanrano.aiimsgeneric.util.AppUtils.l(this, error);
        }, body, 16);
        RequestQueueSingleton.getInstance(this).addToRequestQueue(request);
    }
}

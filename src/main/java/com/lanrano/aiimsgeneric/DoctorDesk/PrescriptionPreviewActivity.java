/*
 * Rebuilds the prescription from the desk's intent extras, shows it as plain text, and confirms
 * before saving. The eight page texts arrive keyed by DeskActivity.PAGE_TITLES and are copied into
 * prescription, which buildPrescriptionJson serialises together with the request. Confirming Save
 * hands this activity to DialogClickHandler kind 6. afterPrescriptionSaved takes the CR and visit
 * numbers and posts status "2" for the request. Neither buildPrescriptionJson nor
 * afterPrescriptionSaved is called from inside this class.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.DoctorDesk.model.PatientRequest;
import com.lanrano.aiimsgeneric.DoctorDesk.savePrescription.PrescriptionData;
import com.lanrano.aiimsgeneric.DoctorDesk.savePrescription.PrescriptionPayload;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lorrovia.atompaynetzsdk.DialogClickHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The prescription as written on the desk, for a last look before it is saved. Save (after a
 * confirmation) posts the patient and prescription as JSON; when the server answers with the
 * prescription PDF the request is marked completed and the request list opens again.
 * progressOverlay/progressBar, saveButton/submitButton/updateButton and cancelButton/backButton
 * are one view each under the names the callbacks use.
 */
public class PrescriptionPreviewActivity extends AppCompatActivity {
    public PatientRequest patientDetails;
    /**
     * Filled once in onCreate and serialised as it stands whenever buildPrescriptionJson runs.
     */
    public final PrescriptionData prescription = new PrescriptionData();
    public TextView previewText;
    public CardView progressOverlay;
    public CardView progressBar;
    public Button saveButton;
    public Button submitButton;
    public Button updateButton;
    public Button cancelButton;
    public Button backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_preview);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        patientDetails = (PatientRequest) getIntent().getSerializableExtra("patientDetails");
        // A missing extra leaves the field null. The preview prints it as empty, and Gson leaves
        // it out of the saved JSON because Gson skips nulls by default.
        prescription.chiefComplaint = getIntent().getStringExtra(DeskActivity.PAGE_TITLES[0]);
        prescription.hopi = getIntent().getStringExtra(DeskActivity.PAGE_TITLES[1]);
        prescription.examination = getIntent().getStringExtra(DeskActivity.PAGE_TITLES[2]);
        prescription.diagnosis = getIntent().getStringExtra(DeskActivity.PAGE_TITLES[3]);
        prescription.investigations = getIntent().getStringExtra(DeskActivity.PAGE_TITLES[4]);
        prescription.procedures = getIntent().getStringExtra(DeskActivity.PAGE_TITLES[5]);
        prescription.treatmentAdvice = getIntent().getStringExtra(DeskActivity.PAGE_TITLES[6]);
        prescription.vitals = getIntent().getStringExtra(DeskActivity.PAGE_TITLES[7]);

        previewText = findViewById(R.id.tv_preview);
        progressOverlay = findViewById(R.id.progressBarCardView);
        progressBar = progressOverlay;
        saveButton = findViewById(R.id.btn_save);
        submitButton = saveButton;
        updateButton = saveButton;
        cancelButton = findViewById(R.id.btn_back);
        backButton = cancelButton;
        progressOverlay.setVisibility(View.GONE);

        StringBuilder text = new StringBuilder();
        if (patientDetails != null) {
            text.append(patientDetails.getPatName()).append(" (").append(patientDetails.getPatAge()).append("/")
                    .append(patientDetails.getPatGender()).append(")\nCR No: ").append(patientDetails.getCrNo()).append("\n\n");
        }
        String[] values = {prescription.chiefComplaint, prescription.hopi, prescription.examination, prescription.diagnosis,
                prescription.investigations, prescription.procedures, prescription.treatmentAdvice, prescription.vitals};
        for (int i = 0; i < values.length; i++) {
            // Each section is the title, a colon and a line break, then the text, for example
            // "Diagnosis:\nFever\n\n". A null value prints as empty text, so the title still
            // appears.
            text.append(DeskActivity.PAGE_TITLES[i]).append(":\n").append(values[i] == null ? "" : values[i]).append("\n\n");
        }
        // trim removes the blank lines left after the last section, Vitals.
        previewText.setText(text.toString().trim());

        saveButton.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("Save prescription")
                .setMessage("Save this prescription for " + patientDetails.getPatName() + "?")
                .setPositiveButton("Save", new DialogClickHandler(this, 6))
                .setNegativeButton("Cancel", new DialogClickHandler(this, 8))
                .show());
        // Closes only the preview; the desk stays underneath with its typed pages.
        cancelButton.setOnClickListener(v -> finish());
    }

    /**
     * The save request's body: {"pat_data": the request, "pres_data": the pages}.
     */
    public final String buildPrescriptionJson() {
        // Payload and Gson are built fresh on every call, so the JSON reflects patientDetails and
        // prescription at call time; the pat_data and pres_data keys come from how
        // PrescriptionPayload is serialised.
        PrescriptionPayload payload = new PrescriptionPayload();
        payload.setPatData(patientDetails);
        payload.setPresData(prescription);
        return new Gson().toJson(payload);
    }

    /**
     * Marks the request completed for this visit once its prescription is saved.
     */
    public final void afterPrescriptionSaved(String crNo, String visitNo) {
        Toast.makeText(this, "Prescription saved.", Toast.LENGTH_SHORT).show();
        // body is final so the anonymous request below can read it in getBody.
        final JSONObject body = new JSONObject();
        try {
            // If a put fails, the exception is only printed and the request still goes out with
            // the fields added so far.
            body.put("requestID", patientDetails.getRequestId());
            body.put("CRNo", crNo);
            body.put("visitNo", visitNo);
            body.put("hospCode", patientDetails.getHospCode());
            // "2" is the status that DoctorDeskAdapter treats as completed and that the request
            // list shows under Completed.
            body.put("requestStatus", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Method 1 is POST in Volley's numbering, where 0 is GET.
        StringRequest statusRequest = new StringRequest(1, AppConstants.url("requestStatusUpdate"),
                new com.google.mlkit.common.sdkinternal.d(this, 23), new com.google.firebase.platforminfo.c(this, 23)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                return body.toString().getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        statusRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(statusRequest);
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

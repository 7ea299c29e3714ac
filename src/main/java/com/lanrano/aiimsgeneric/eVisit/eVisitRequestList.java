/*
 * Lists the patient's eVisit requests and confirms one from inside the hospital. onCreate reads
 * the patient name from the session and calls loadRequests, which clears requests and queues the
 * list request with one EVisitRequestResponseHandler as both its success and error listener.
 * Confirmation waits on a location check whose answer arrives in onLocationChecked; the confirm
 * request is queued only inside the premises. openLocationSettings is the other GeofenceCallback
 * answer and sends the patient to the device location settings.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler;
import com.lanrano.aiimsgeneric.ccavGateway.activity.CallbackDispatcher;
import com.lanrano.aiimsgeneric.geofencing.GeofenceCallback;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The patient's eVisit requests (extras hospcode, mobileno, crno). Today's "Requested" visit is
 * confirmed from inside the hospital premises; a paid visit's slip is downloaded as a PDF.
 */
public class eVisitRequestList extends AppCompatActivity implements DepartmentSelectionHost, GeofenceCallback {

    /** Whose requests these are, as the confirmation message names them. */
    public static class DoctorModel {
        public String doctorName;
    }

    public UserPreferences session;
    public DoctorModel doctorModel = new DoctorModel();
    // The request being confirmed.
    public String deptCode, unitCode, visitReason, isPaid, tariffId, amountCollected, paymentRef, uniqueEvisitNo;
    public androidx.emoji2.text.u emojiLoader;
    public View progressCard, progressView, progressBar, contentView, noRecordCard;
    public RecyclerView listView;
    public JSONArray visits;
    public ArrayList<DepartmentSelection> requests = new ArrayList<>();
    public PatientFragment adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evisit_request_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new UserPreferences(this, 0);
        doctorModel.doctorName = session.getPatName();
        // progressCard, progressView and progressBar all point to the same view, and contentView
        // does too below, so showing or hiding any one of them shows or hides all.
        progressCard = progressView = progressBar = findViewById(R.id.progressBarCardView);
        noRecordCard = findViewById(R.id.norecordcard);
        listView = findViewById(R.id.evisit_list);
        contentView = progressCard;
        loadRequests();
    }

    public final void loadRequests() {
        progressCard.setVisibility(View.VISIBLE);
        // Emptied before the request goes out, so a reload starts from no rows.
        requests.clear();
        EVisitRequestResponseHandler handler = new EVisitRequestResponseHandler(this);
        VisitParamsRequest request = new VisitParamsRequest(this, AppConstants.EVISIT_REQUEST_LIST_URL, handler, handler, 0);
        // A 50-second timeout per attempt, with Volley's default retry count and backoff, the same
        // policy the confirm request uses.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    /** Inside the premises the chosen request is confirmed; outside the patient is told. */
    @Override
    public void onLocationChecked(boolean insideHospital) {
        // Outside the premises the spinner is hidden and a dialog explains why; nothing is sent.
        if (!insideHospital) {
            progressCard.setVisibility(View.GONE);
            new android.app.AlertDialog.Builder(this)
                    .setTitle("eVisit Facility")
                    .setMessage("You are far away from " + getString(R.string.hosp_name) + ". Kindly reach hospital premises to confirm your Visit and get Queue No.")
                    .setPositiveButton("OK", null)
                    .show();
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        // Mode 1 on the confirm URL; the answer goes to CallbackHandler built with 5 and failures
        // to CallbackDispatcher built with 2.
        VisitParamsRequest request = new VisitParamsRequest(this, AppConstants.EVISIT_CONFIRM_URL,
                new CallbackHandler(this, 5), new CallbackDispatcher(this, 2), 1);
        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public void openLocationSettings() {
        // The spinner is hidden before leaving, since no confirm request is queued on this path.
        progressCard.setVisibility(View.GONE);
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /** The visit slip: the body is the base64 PDF, or JSON holding it under "pdf". */
    public final void showPdf(String body, String fileName) {
        // Starts as the whole body, so a reply that is not JSON is used directly as the base64
        // text.
        String base64 = body;
        try {
            // optString falls back to the whole body when "pdf" is absent, so a JSON reply without
            // that key is passed on as it is.
            base64 = new JSONObject(body).optString("pdf", body);
        } catch (Exception e) {
            // a bare base64 body
        }
        com.lanrano.aiimsgeneric.util.AppUtils.u(this, "eVisit", fileName, base64);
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

/*
 * Activity that shows one patient from intent extras and loads the recent investigation reports
 * and prescriptions with one POST. onCreate fills the header, creates two ReportAdapters for the
 * same CR number, wires the buttons and only then calls fetchDetails. The two lists, both
 * adapters, the loader and updateSummary are public, so code that holds this activity, such as the
 * listener given to the request, can reach them.
 */
package com.example.aiims_rx_creation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.example.aiims_rx_creation.CreateRxActivity;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.adaptor.ReportAdapter;
import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.example.aiims_rx_creation.util.AppConfig;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One OPD patient (extras from the patient list): name, CR number, gender and age, the last
 * investigation reports and prescriptions, and the ways on: all reports, all prescriptions, new
 * prescription.
 */
public class PatientDetailsActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;

    /** The views of activity_patientdetails that other classes read. */
    public static final class Binding {
        public final TextView crNumberText;

        public Binding(TextView crNumberText) {
            this.crNumberText = crNumberText;
        }
    }

    public Binding binding;
    public UserPreferences session;
    public String crNo;
    /**
     * Raw lists whose current sizes updateSummary reads, so the counts reflect only what has been
     * added when it runs.
     */
    public final ArrayList investigationReports = new ArrayList();
    public final ArrayList prescriptionItems = new ArrayList();
    public ReportAdapter investigationAdapter;
    public ReportAdapter prescriptionAdapter;
    public View loader;
    public TextView summaryText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_patientdetails);
        session = new UserPreferences(this, 1);
        Intent intent = getIntent();
        // CR_NO from the patient list; the same value feeds the header, both adapters, the buttons
        // and the request.
        crNo = intent.getStringExtra("CR_NO");
        binding = new Binding((TextView) findViewById(ViewIds.CrNo));
        binding.crNumberText.setText(crNo);
        ((TextView) findViewById(ViewIds.patientName)).setText(intent.getStringExtra("PAT_NAME"));
        ((TextView) findViewById(ViewIds.gender_age)).setText(intent.getStringExtra("GENDER") + " / " + intent.getStringExtra("AGE"));
        ((TextView) findViewById(ViewIds.deptName)).setText(intent.getStringExtra("DEPARTMENT_UNIT_NAME"));
        summaryText = findViewById(ViewIds.headerText);
        loader = findViewById(ViewIds.progressBarCardView);

        // Both adapters get this activity and the CR number; the last argument is 0 for
        // investigations and 1 for prescriptions.
        investigationAdapter = new ReportAdapter(this, crNo, 0);
        RecyclerView investigations = findViewById(ViewIds.lastInvestigationsRecyclerView);
        investigations.setLayoutManager(new LinearLayoutManager(this));
        investigations.setAdapter(investigationAdapter);
        prescriptionAdapter = new ReportAdapter(this, crNo, 1);
        RecyclerView prescriptions = findViewById(ViewIds.lastRxRecyclerView);
        prescriptions.setLayoutManager(new LinearLayoutManager(this));
        prescriptions.setAdapter(prescriptionAdapter);

        // One listener class serves two buttons: back gets mode 0 and copy gets mode 1.
        findViewById(ViewIds.backButton).setOnClickListener(new CrNumberClickListener(this, 0));
        findViewById(ViewIds.CopyImageButton).setOnClickListener(new CrNumberClickListener(this, 1));
        findViewById(ViewIds.viewMore).setOnClickListener(new ViewMoreClickListener(this, crNo));
        findViewById(ViewIds.viewMore2).setOnClickListener(new ViewMoreRxClickListener(this, crNo));
        findViewById(ViewIds.createRxButton).setOnClickListener(v -> {
            Intent rx = new Intent(this, CreateRxActivity.class);
            // The new prescription screen receives every extra of this intent, so CR_NO, PAT_NAME
            // and the rest reach it unchanged.
            rx.putExtras(intent);
            startActivity(rx);
        });
        // Called last, so the views and adapters exist before any answer arrives.
        fetchDetails();
    }

    /** POST crNo, hospCode, seatId: {"inv_report": [...], "rx_list": [...]}. */
    public void fetchDetails() {
        setLoading(true);
        // The same object is passed as both the success and the error listener, so both outcomes
        // reach one class.
        PatientDetailsResponseListener listener = new PatientDetailsResponseListener(this);
        // Anonymous subclass, so getParams reads crNo and the session when Volley builds the body.
        StringRequest request = new StringRequest(StringRequest.Method.POST, AppConfig.patientDetailsUrl, listener, listener) {
            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("crNo", crNo);
                params.put("hospCode", session.getHospCode());
                params.put("seatId", session.getSeatId());
                return params;
            }
        };
        // A 50 s timeout with one retry and backoff 1, so the retry may wait up to 100 s.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ApiResponseHandler.getInstance(this).addToRequestQueue(request);
    }

    public void setLoading(boolean loading) {
        // GONE removes the card from the layout as well as hiding it.
        loader.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** Counts of the last reports and prescriptions above the two lists. */
    public void updateSummary() {
        // For example, 3 reports and 2 prescriptions give "3 recent investigations, 2 recent
        // prescriptions".
        summaryText.setText(investigationReports.size() + " recent investigations, " + prescriptionItems.size() + " recent prescriptions");
    }
}

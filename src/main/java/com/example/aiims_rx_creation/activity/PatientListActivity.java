/*
 * Shows a searchable, filterable list of the day's patients that the launching screen hands over
 * in the intent, so this screen makes no network call of its own. onCreate reads the extras, wires
 * the views and listeners, and then calls applyFilter once to fill the list. After that, a pick in
 * the filter dialog or any edit of the search box calls applyFilter again. Each run rebuilds the
 * shown rows from the full patientList and hands them to the adapter. The adapter keeps its own
 * copy of those rows.
 */
package com.example.aiims_rx_creation.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.adaptor.PatientListAdapter;
import com.example.aiims_rx_creation.model.PatientRecord;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/**
 * Today's OPD patients of the doctor's unit (extra PATIENT_LIST), filtered by FILTER_TYPE (ALL,
 * APPOINTMENT, REFERRAL) and by the search text (name or CR number); priority patients first.
 */
public class PatientListActivity extends AppCompatActivity {
    public EditText searchView;
    public ArrayList<PatientRecord> patientList;
    public String filterType;
    public PatientListAdapter adapter;
    public View noRecordsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_patientlist);
        // A missing extra becomes an empty list, so the later stream and loop code never has to
        // check for null.
        patientList = getIntent().getParcelableArrayListExtra("PATIENT_LIST");
        if (patientList == null) {
            patientList = new ArrayList<>();
        }
        filterType = getIntent().getStringExtra("FILTER_TYPE");
        if (filterType == null) {
            filterType = "ALL";
        }
        // If the caller sends no count, the header uses the size of the list that was handed over,
        // e.g. "Today's OPD (12)" for 12 records.
        int todayCount = getIntent().getIntExtra("today_opd_count", patientList.size());
        ((TextView) findViewById(ViewIds.dashboardTitle)).setText("Today's OPD (" + todayCount + ")");
        searchView = findViewById(ViewIds.searchView);
        noRecordsView = findViewById(ViewIds.noRecordsCardview);
        RecyclerView recyclerView = findViewById(ViewIds.PatientListRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PatientListAdapter(this, patientList);
        recyclerView.setAdapter(adapter);
        findViewById(ViewIds.backButton).setOnClickListener(new PatientListClickListener(this, 0));
        searchView.setOnClickListener(new PatientListClickListener(this, 1));
        findViewById(ViewIds.filterButton).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle("Show")
                .setItems(new String[]{"All", "Appointment", "Referral"}, (dialog, which) -> {
                    // The item index follows the order of the array above: 0 or any other value
                    // gives ALL, 1 gives APPOINTMENT and 2 gives REFERRAL.
                    filterType = which == 1 ? "APPOINTMENT" : which == 2 ? "REFERRAL" : "ALL";
                    applyFilter();
                })
                .show());
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                applyFilter();
            }
        });
        // This must run last, because applyFilter reads searchView, adapter and noRecordsView.
        // Until it runs, the adapter shows no rows.
        applyFilter();
    }

    /** Shows the patients of the current filter type that match the search text. */
    public void applyFilter() {
        // With filterType ALL, rows stays the activity's own list and is only read, never changed.
        List<PatientRecord> rows = patientList;
        if ("APPOINTMENT".equals(filterType)) {
            rows = (List<PatientRecord>) rows.stream().filter(new PatientFilterPredicate(0)).collect(Collectors.toList());
        } else if ("REFERRAL".equals(filterType)) {
            rows = (List<PatientRecord>) rows.stream().filter(new PatientFilterPredicate(1)).collect(Collectors.toList());
        }
        // The query is trimmed and folded to lower case. For example, " Ram " becomes "ram", which
        // matches a patName of "Ramesh". The CR number is matched as stored, against this
        // already-lowercased query.
        String query = searchView.getText().toString().trim().toLowerCase(Locale.ROOT);
        List<PatientRecord> shown = new ArrayList<>();
        for (PatientRecord patient : rows) {
            if (query.isEmpty() || (patient.patName != null && patient.patName.toLowerCase(Locale.ROOT).contains(query))
                    || (patient.crNo != null && patient.crNo.contains(query))) {
                shown.add(patient);
            }
        }
        // List.sort is stable, so patients with the same sort key keep their order from the
        // intent.
        shown.sort(Comparator.comparing(new InverseFlagFunction()));
        adapter.show(shown);
        // The empty-state card shows whenever nothing matches, whether because the list is empty,
        // the filter excludes everyone or the search finds no one.
        noRecordsView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

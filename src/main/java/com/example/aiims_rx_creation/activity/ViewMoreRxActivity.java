/*
 * Shows every prescription of one patient and lets the user narrow the list to one department.
 * onCreate sends a request for the CR number's prescriptions, and onPrescriptions parses the JSON
 * reply into allPrescriptions and builds the department choices. refreshRxList then copies the
 * matching rows into shownPrescriptions. The adapter holds that same list, so the list is changed
 * in place and the adapter is told to redraw. Because the department picked in the dialog is kept
 * in selectedDepartmentCode, it still applies the next time the list is refreshed.
 */
package com.example.aiims_rx_creation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import android.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.adaptor.InvestigationReportAdapter;
import com.example.aiims_rx_creation.model.PrescriptionItem;
import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.example.aiims_rx_creation.util.AppConfig;
import com.lanrano.aiimsgeneric.adapter.ClickDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.lorrovia.atompaynetzsdk.ActivityRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All prescriptions of a patient (extra CRNumber), filtered by department: the filter dialog
 * (ClickDispatcher 6) sets selectedDepartmentCode and calls refreshRxList.
 */
public class ViewMoreRxActivity extends AppCompatActivity {
    public UserPreferences session;
    public String crNo;
    /**
     * Entry 0 is always the "All" option with code "", and the other entries have distinct
     * department codes. onPrescriptions rebuilds the list on each reply.
     */
    public final ArrayList<DepartmentOption> departments = new ArrayList<>();
    /**
     * An empty string or null means no department filter, so every prescription is shown.
     */
    public String selectedDepartmentCode = "";
    public final ArrayList<PrescriptionItem> allPrescriptions = new ArrayList<>();
    /**
     * This list is shared with the adapter and must only be changed in place. It is final, so it
     * cannot be swapped for another list.
     */
    public final ArrayList<PrescriptionItem> shownPrescriptions = new ArrayList<>();
    public InvestigationReportAdapter adapter;
    public View loader;
    public View noRecordsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_view_more_rx);
        session = new UserPreferences(this, 1);
        crNo = getIntent().getStringExtra("CRNumber");
        loader = findViewById(ViewIds.progressBarCardView);
        noRecordsView = findViewById(ViewIds.noRecordsCardview);
        RecyclerView recyclerView = findViewById(ViewIds.viewRxRecyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Mode 1 makes the adapter treat its rows as PrescriptionItem and use the prescription row
        // layout.
        adapter = new InvestigationReportAdapter(this, shownPrescriptions, crNo, session.getHospCode(), 1);
        recyclerView.setAdapter(adapter);
        findViewById(ViewIds.backButton).setOnClickListener(new BackButtonClickListener(this));
        findViewById(ViewIds.filterButton).setOnClickListener(v -> showDepartmentDialog());

        setLoading(true);
        // The request is attached to the Volley queue below with a retry policy. Both callbacks
        // hide the loader first, so it never stays on after an answer or an error.
        ActivityRequest request = new ActivityRequest(this, 1, AppConfig.rxListUrl, this::onPrescriptions, error -> {
            setLoading(false);
            com.lanrano.aiimsgeneric.util.AppUtils.l(this, error);
        }, 26);
        // The first attempt has a 50-second timeout, and the single retry has a 100-second
        // timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ApiResponseHandler.getInstance(this).addToRequestQueue(request);
    }

    /** [{EPISODECODE, VISITNO, VISITDATE, UNITNAME, DEPTNAME, DEPTCODE}]; "All" plus each department. */
    public void onPrescriptions(String response) {
        setLoading(false);
        try {
            JSONArray rows = new JSONArray(response);
            // Nothing is cleared if the reply is not a JSON array, because the JSONArray
            // constructor throws first. In that case the old lists and choices stay as they were.
            allPrescriptions.clear();
            departments.clear();
            departments.add(new DepartmentOption("All", ""));
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                PrescriptionItem item = new PrescriptionItem();
                // optString returns "" for a missing key, so a field absent from a row becomes an
                // empty string instead of causing an error.
                item.episodeCode = row.optString("EPISODECODE");
                item.visitNo = row.optString("VISITNO");
                item.visitDate = row.optString("VISITDATE");
                item.unitName = row.optString("UNITNAME");
                item.deptName = row.optString("DEPTNAME");
                item.deptCode = row.optString("DEPTCODE");
                allPrescriptions.add(item);
                boolean known = false;
                // This scans every option without stopping early. For example, rows with DEPTCODE
                // 10, 12 and 10 give the options All, the department of code 10 and the department
                // of code 12, each named from its first row. A row with an empty DEPTCODE matches
                // "All" and adds no option.
                for (DepartmentOption option : departments) {
                    known |= option.code.equals(item.deptCode);
                }
                if (!known) {
                    departments.add(new DepartmentOption(item.deptName, item.deptCode));
                }
            }
        } catch (JSONException e) {
            // Rows parsed before a bad row stay in the lists, and the refresh below still runs, so
            // a partial list can appear next to the toast.
            e.printStackTrace();
            Toast.makeText(this, "Unable to read the prescriptions", Toast.LENGTH_SHORT).show();
        }
        // This runs even after a parse failure, so the view always reflects whatever
        // allPrescriptions holds and the current department choice.
        refreshRxList();
    }

    /** Shows the prescriptions of the selected department ("" = all). */
    public void refreshRxList() {
        shownPrescriptions.clear();
        for (PrescriptionItem item : allPrescriptions) {
            // The codes are compared exactly, so "10" matches only items whose deptCode is exactly
            // "10".
            if (selectedDepartmentCode == null || selectedDepartmentCode.isEmpty() || selectedDepartmentCode.equals(item.deptCode)) {
                shownPrescriptions.add(item);
            }
        }
        // A full redraw is needed because the whole shared list was cleared and refilled.
        adapter.notifyDataSetChanged();
        noRecordsView.setVisibility(shownPrescriptions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void showDepartmentDialog() {
        // The view is inflated with no parent because the dialog supplies its own container.
        View view = getLayoutInflater().inflate(LayoutIds.dialog_select_department, null);
        AutoCompleteTextView input = view.findViewById(ViewIds.departmentSpinner);
        // The adapter reads the live departments list. ArrayAdapter shows each option by its
        // toString value.
        input.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, departments));
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        // The OK handler gets the input field and the dialog so it can read the chosen text and
        // close the dialog. The cancel button only closes the dialog and leaves the current filter
        // in place.
        view.findViewById(ViewIds.ok_button).setOnClickListener(new ClickDispatcher(this, input, dialog, 6));
        view.findViewById(ViewIds.cancel_button).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public void setLoading(boolean loading) {
        loader.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}

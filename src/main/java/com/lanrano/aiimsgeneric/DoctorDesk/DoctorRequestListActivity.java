/*
 * Loads the logged-in doctor's consultation requests from the server and splits them by status
 * into three tabs. loadRequestList sends the GET, RequestListResponseListener fills the shared
 * requests list and calls showTab, and showTab filters that list into a new DoctorDeskAdapter.
 * Switching tabs through DoctorDeskTabListener kind 0 only refilters the list already loaded and
 * sends no new request. The list reloads on first creation, on a swipe, and each time the screen
 * restarts, for example when the user comes back from the desk.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.tabs.TabLayout;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.DoctorDesk.adapter.DoctorDeskAdapter;
import com.lanrano.aiimsgeneric.DoctorDesk.model.PatientRequest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.ArrayList;

/**
 * The doctor's e-consultation requests, in three tabs: pending, approved and completed (with the
 * rejected ones). Pulling down reloads the list.
 */
public class DoctorRequestListActivity extends AppCompatActivity {
    public SwipeRefreshLayout swipeRefreshLayout;
    public TabLayout tabLayout;
    public RecyclerView requestList;
    public TextView noRecordText;
    public CardView progressCard;
    public UserPreferences session;
    /**
     * Every request from the last successful answer, of all statuses; RequestListResponseListener
     * refills it and showTab filters it.
     */
    public final ArrayList<PatientRequest> requests = new ArrayList<>();
    public DoctorDeskAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_request_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Supplies the employeeCode preference and the hospital code used in the request URL.
        session = new UserPreferences(this, 0);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh);
        tabLayout = findViewById(R.id.request_tablayout);
        requestList = findViewById(R.id.rv_requests);
        noRecordText = findViewById(R.id.no_record_found);
        progressCard = findViewById(R.id.progressBarCardView);
        requestList.setLayoutManager(new LinearLayoutManager(this));
        // The first tab is added as selected, so getSelectedTabPosition is 0 before any tap; the
        // listener is attached only after all three tabs exist, so adding them does not call
        // showTab on an empty list.
        tabLayout.addTab(tabLayout.newTab().setText("Pending"), true);
        tabLayout.addTab(tabLayout.newTab().setText("Approved"));
        tabLayout.addTab(tabLayout.newTab().setText("Completed"));
        tabLayout.addOnTabSelectedListener(new DoctorDeskTabListener(this, 0));
        swipeRefreshLayout.setOnRefreshListener(new com.google.mlkit.common.sdkinternal.d(this, 0));
        loadRequestList();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        loadRequestList();
    }

    /**
     * Fetches the requests made to the logged-in doctor.
     */
    public final void loadRequestList() {
        // Stays visible until one of the listener's two callbacks hides it.
        progressCard.setVisibility(View.VISIBLE);
        // One listener object handles both the success and the error callback.
        RequestListResponseListener listener = new RequestListResponseListener(this);
        // With employeeCode E1 and hospital code 101 the URL ends
        // "doctorRequests?employeeCode=E1&hospCode=101"; a missing employeeCode is sent as an
        // empty value.
        StringRequest request = new StringRequest(0,
                AppConstants.url("doctorRequests?employeeCode=") + session.prefs.getString("employeeCode", "")
                        + "&hospCode=" + session.getHospitalCode(),
                listener, listener);
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Lists the requests of one tab: 0 pending, 1 approved, 2 completed or rejected.
     */
    public final void showTab(int position) {
        // Built anew from requests on every call, so a reload or a tab switch always reflects the
        // latest answer.
        ArrayList<PatientRequest> shown = new ArrayList<>();
        for (PatientRequest request : requests) {
            String status = request.getRequestStatus();
            boolean inTab;
            if (position == 0) {
                // A null status counts as pending. A status outside 0, 1, 2 and 4, such as "3",
                // matches no tab and is never listed.
                inTab = status == null || "0".equals(status);
            } else if (position == 1) {
                inTab = "1".equals(status);
            } else {
                // Position 2, or any higher position, lists completed ("2") and rejected ("4")
                // requests together.
                inTab = "2".equals(status) || "4".equals(status);
            }
            if (inTab) {
                shown.add(request);
            }
        }
        adapter = new DoctorDeskAdapter(this, shown);
        requestList.setAdapter(adapter);
        // For example, if there are no approved requests, tab 1 shows only the no-record text.
        noRecordText.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        requestList.setVisibility(shown.isEmpty() ? View.GONE : View.VISIBLE);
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

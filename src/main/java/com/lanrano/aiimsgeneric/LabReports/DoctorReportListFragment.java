/*
 * Shows one patient's lab reports. onCreateView inflates the layout, asks for permissions, sets
 * the first visibility, starts the report list request through fetchReportList, sends a
 * patient-details GET and wires the smart-view, back and trends controls. Both requests go through
 * ResultDispatcher's queue, and their callback objects are handed this fragment. showReports and
 * showEmptyState then switch between the recycler list, the plain list and the no-record text.
 * fetchReport posts a body to the lab report list endpoint. Every request URL takes the CR number
 * from session, which onCreateView creates.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.Manifest;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.a0;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.link.AbhaLinkRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.billing.BillingListAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.ArrayList;

public final class DoctorReportListFragment extends Fragment {
    public Button smartViewButton;
    public TextView tvPatientName, tvPatientCrNo, tvPatientHealthId, tvViewTrends;
    public final static int DEFAULT_INDEX = 0;
    public ListView reportListView;
    public TextView noRecordText;
    public RecyclerView reportRecyclerView;
    public CardView progressCard;

    /**
     * Raw list that showReports reads. Whether it is empty decides between the report list and
     * the no-record message.
     */
    public final ArrayList reports = new ArrayList<>();
    public UserPreferences session;
    public BillingListAdapter billing;

    public DoctorReportListFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        View view = paramLayoutInflater.inflate( R.layout.fragment_doctor_report_list, paramViewGroup, false);
        // Asks through the host activity for four permissions with request code 1 each time the
        // view is created; the answer is delivered to the activity's callback, not to this
        // fragment.
        ActivityCompat.requestPermissions(getActivity(), new String[]
                {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_SMS}, 1);
        reportListView = (ListView) view.findViewById(R.id.lv_report_list);
        noRecordText = (TextView) view.findViewById(R.id.no_record_found);
        smartViewButton = (Button) view.findViewById(R.id.smartViewBtn);
        progressCard = (CardView) view.findViewById(R.id.progressBarCardView);
        reportRecyclerView = (RecyclerView) view.findViewById(R.id.report_RV);
        session = new UserPreferences(getActivity(), 0);
        // This Boolean is unboxed in the visibility check below, so a null setting would throw
        // there.
        Boolean reportListEnabled = AppConstants.REPORT_LIST_ENABLED;
        // Starts with the plain list visible and the history list hidden; the smart view button
        // shows when the report list setting is on. showReports or showEmptyState change the lists
        // when results arrive.
        reportRecyclerView.setVisibility(View.GONE);
        reportListView.setVisibility(View.VISIBLE);
        smartViewButton.setVisibility(reportListEnabled ? View.VISIBLE : View.GONE);
        // Runs after session is created two lines above, because the request URL needs the CR
        // number.
        fetchReportList();

        // The same ViewToggleListener class serves the smart-view button with mode 0 and the back
        // button with mode 1.
        smartViewButton.setOnClickListener(new ViewToggleListener(this, 0));

        // Patient details are fetched by CR number alone; the response and the error go to the two
        // callback objects, each built with this fragment.
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                AppConstants.PATIENT_DETAILS_URL
                        + "?crNo=" + session.getCrNo(),

                new a0(this, 23),
                new com.airbnb.lottie.network.c(this, 26));

        // Each attempt waits up to 50,000 ms; the retry count and the backoff multiplier are
        // Volley's defaults.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResultDispatcher.getInstance(getActivity()).addToRequestQueue(stringRequest);

        ((Button) view.findViewById(R.id.btn_back)).setOnClickListener(new ViewToggleListener(this, 1));
        tvPatientCrNo = (TextView) view.findViewById(R.id.cr);
        tvPatientName = (TextView) view.findViewById(R.id.name);
        tvPatientHealthId = (TextView) view.findViewById(R.id.healthid);
        tvViewTrends = (TextView) view.findViewById(R.id.buttonTrends);
        tvViewTrends.setOnClickListener(new TrendsOpenListener(this));
        return view;
    }

    /**
     * Static and given the fragment explicitly; it reads fragment.session, so it works only after
     * onCreateView has run. The request posts body to the lab report list URL with the CR number
     * and hospital code 23921, and passes the fragment to the request and to both callbacks.
     */
    public static void fetchReport(DoctorReportListFragment fragment, String body) {
        AbhaLinkRequest labAbhaLinkRequest = new AbhaLinkRequest(fragment, AppConstants.url("labReportList?crNo=")
                + fragment.session.getCrNo() + "&hospCode=23921", new com.google.firebase.platforminfo.c(fragment, 26), new com.google.mlkit.common.model.d(fragment, 24), body, 17);

        ResultDispatcher.getInstance(fragment.getActivity()).addToRequestQueue(labAbhaLinkRequest);
    }

    public final void fetchReportList() {
        // A fresh list is made for each call and handed to the success callback along with this
        // fragment; errors go to LabErrorListener with mode 0.
        final ArrayList labReportArrayList = new ArrayList<>();
        StringRequest stringRequestPatientReportToc = new StringRequest(Request.Method.GET,
                AppConstants.REPORT_TOC_URL + session.getCrNo() + "&hosCode=23921", new com.google.mlkit.common.internal.model.a_2(this, labReportArrayList, 6), new LabErrorListener(this, 0));
        stringRequestPatientReportToc.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ResultDispatcher.getInstance(getActivity()).addToRequestQueue(stringRequestPatientReportToc);
    }

    /**
     * Binds a new adapter over reports and progressCard on every call. On the non-empty path the
     * plain list keeps whatever visibility it had; on the empty path both lists are hidden.
     */
    public final void showReports() {
        reportRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ChatbotResponseHandler chatbotResponseHandler = new ChatbotResponseHandler(reports, progressCard);
        reportRecyclerView.setAdapter(chatbotResponseHandler);
        if (reports.isEmpty()) {
            noRecordText.setVisibility(View.VISIBLE);
            reportRecyclerView.setVisibility(View.GONE);
            reportListView.setVisibility(View.GONE);
        } else {
            noRecordText.setVisibility(View.GONE);
            reportRecyclerView.setVisibility(View.VISIBLE);
            chatbotResponseHandler.notifyDataSetChanged();
        }
    }

    /**
     * Gives the same visibility as the empty branch of showReports; keep the two in step.
     */
    public final void showEmptyState() {
        noRecordText.setVisibility(View.VISIBLE);
        reportRecyclerView.setVisibility(View.GONE);
        reportListView.setVisibility(View.GONE);
    }
}

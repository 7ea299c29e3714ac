/*
 * Shows one test's results as a table for the logged-in patient. onCreateView inflates the layout,
 * creates the session and queues a patient-details request. It then reads the test value from the
 * fragment arguments and queues a GET for the patient's lab reports, whose ResponseHandler
 * receives an empty list. Both requests go through the shared ResultDispatcher queue, and the back
 * button returns to MyReportsFragment through ReportTableBackListener.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.norrodor.sovary.qrscanner.util.ResponseHandler;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.LabReports.ReportAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.google.android.material.shape.e;

import java.util.ArrayList;

import net.bohush.geometricprogressview.GeometricProgressView;

public final class ReportTableFragment extends Fragment {
    public ReportAdapter labReportsHost;
    public ListView listView;
    public TextView crText, nameText;
    public int testValue;
    public UserPreferences session;
    public TextView testNameText;

    public LinearLayout progressLayout;


    public ReportTableFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_table, container, false);
        e.u(getActivity());
        crText = (TextView) view.findViewById(R.id.cr);
        nameText = (TextView) view.findViewById(R.id.name);
        progressLayout = view.findViewById(R.id.pb);
        GeometricProgressView progressView =
                view.findViewById(R.id.progress_view);

        // Created before the patient details request, whose parameters read it on Volley's thread.
        session = new UserPreferences(getActivity(), 0);
        com.lorrovia.atompaynetzsdk.ActivityRequest stringRequest222 = new com.lorrovia.atompaynetzsdk.ActivityRequest(this, 1, AppConstants.PATIENT_DETAILS_URL,
                new com.google.mlkit.common.sdkinternal.b(this, 25),
                new com.google.mlkit.common.sdkinternal.d(this, 25), 10);

        // The timeout is 50 000 ms with one retry at backoff 1, so the retry waits 100 000 ms and
        // a failing request errors out after about 150 s.
        stringRequest222.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(getActivity()).addToRequestQueue(stringRequest222);



        listView = view.findViewById(R.id.listview);
        // Arguments must be set before the view is created: getArguments() returns null when none
        // were given, and getInt returns 0 if the "testvalue" key is absent.
        Bundle bundle = getArguments();
        testValue = bundle.getInt("testvalue");

        // The session was created above, before both requests read the CR number from it.
        testNameText = view.findViewById(R.id.tv_test_name);

        ArrayList labReportInfoArrayList = new ArrayList<>();
        ArrayList reportTrendModelArrayList = new ArrayList<>();



        // Method 0 is GET. The URL ends with the session's CR number and the same fixed hospital
        // code used in MyReportsFragment.
        StringRequest stringRequest = new StringRequest(0,
                AppConstants.LAB_REPORTS_URL + session.getCrNo() + "&hosCode=23921",


                new ResponseHandler(this, labReportInfoArrayList, 8),
                new com.google.mlkit.common.model.d(this, 26));

        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(getActivity()).addToRequestQueue(stringRequest);
        Button b = (Button) view.findViewById(R.id.btn_back);
        b.setOnClickListener(new  ReportTableBackListener(this));

        return view;

    }

    /**
     * Ignores its argument and configures the instance the same way as the no-arg constructor, so
     * arguments containing "testvalue" must still be supplied.
     */
    public ReportTableFragment(int i) {
    }

}

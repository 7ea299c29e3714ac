/*
 * Builds the patient's report list screen. onCreateView inflates the layout and creates the
 * session, then queues two Volley requests on the shared ResultDispatcher queue: a patient-details
 * request and a GET for the patient's lab reports, keyed by CR number. Listeners constructed with
 * this fragment receive the responses. The list, CR and name views are looked up after both
 * requests are queued, and the back button is wired to MyReportsBackListener.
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

import androidx.appcompat.app.a0;

import com.airbnb.lottie.network.c;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.google.android.material.shape.e;

import java.util.ArrayList;

import net.bohush.geometricprogressview.GeometricProgressView;

public final class MyReportsFragment extends Fragment {


    public ListView listView;
    public TextView crText, nameText, noRecordText;
    public UserPreferences session;
    public LinearLayout progressLayout;

    public MyReportsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_my_reports_list, container,
                false);
        e.u(getActivity());

        progressLayout = view.findViewById(R.id.pb);
        GeometricProgressView progressView =
                view.findViewById(R.id.progress_view);

        noRecordText = view.findViewById(R.id.no_record_found);
        // The session must exist before the requests below: the patient details request reads the
        // CR number and seat from it on Volley's thread, the lab reports URL reads the CR number.
        session = new UserPreferences(getActivity(), 0);
        com.lorrovia.atompaynetzsdk.ActivityRequest stringRequest222 = new com.lorrovia.atompaynetzsdk.ActivityRequest(this, 1, AppConstants.PATIENT_DETAILS_URL,
                new c(this, 28), new com.google.firebase.platforminfo.c(this, 28), 9);

        // Each request waits up to 50 000 ms and is retried once. With a backoff multiplier of 1,
        // the retry's timeout doubles to 100 000 ms, so an unresponsive server produces an error
        // after about 150 s.
        stringRequest222.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(getActivity()).addToRequestQueue(stringRequest222);

        // A new, empty list is created each time the view is built and is handed to the reports
        // response listener.
        ArrayList labReportsListModel = new ArrayList<>();
        // Method 0 is a GET. The URL ends with the session's CR number followed by a fixed
        // hospital code.
        StringRequest stringRequest = new StringRequest(0,
                AppConstants.LAB_REPORTS_URL + session.getCrNo() + "&hosCode=23921",

                new com.google.mlkit.common.internal.model.a_2(this, labReportsListModel, 7), new a0(this, 25));
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(getActivity()).addToRequestQueue(stringRequest);
        listView = view.findViewById(R.id.lv);
        crText = view.findViewById(R.id.cr);
        nameText = view.findViewById(R.id.name);
        Button b = (Button) view.findViewById(R.id.btn_back);
        b.setOnClickListener(new  MyReportsBackListener(this));

        return view;
    }

    /**
     * Ignores its argument and leaves the fragment as the no-arg constructor does;
     * ReportTableBackListener creates the fragment this way.
     */
    public MyReportsFragment(int i) {
    }

}

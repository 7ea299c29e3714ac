/*
 * Shows the OPD visits of the patient held in the session and starts loading them as soon as the
 * view is built. onCreateView inflates the layout, binds the CR number and name labels, the visit
 * list and the filter spinner to public fields, and shows the loading card. It then queues one
 * request to the patient list URL, whose handlers are given this fragment and a fresh empty list.
 */
package com.lanrano.aiimsgeneric.prescriptionscanner.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler;
import com.lanrano.aiimsgeneric.patientprescriptionscanner.adapters.PatientAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.lorrovia.atompaynetzsdk.ActivityRequest;

import java.util.ArrayList;

/**
 * The doctor's prescription scanner: the OPD visits of the patient whose CR number is in the
 * session; a visit opens the camera pages (PrescriptionCaptureFragment).
 */
public final class PrescriptionScanFragment extends Fragment {
    public UserPreferences session;
    public CardView loadingView;
    public final ArrayList<String> episodeList = new ArrayList<>();
    public TextView hrgNumText, patientNameText;
    public PatientAdapter adapter;
    public ListView recyclerView;
    public Spinner spinner;

    public PrescriptionScanFragment() {
    }

    /**
     * The int argument is ignored; it gives the same fragment as the no-argument constructor.
     */
    public PrescriptionScanFragment(int i) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prescription_scan, container, false);
        ((BottomNavigationView) getActivity().findViewById(R.id.doctor_navigation)).setVisibility(View.GONE);
        session = new UserPreferences(getActivity(), 0);
        loadingView = view.findViewById(R.id.progressBarCardView);
        hrgNumText = view.findViewById(R.id.cr);
        patientNameText = view.findViewById(R.id.name);
        recyclerView = view.findViewById(R.id.lv);
        spinner = view.findViewById(R.id.filter_spinner);
        // The loading card is made visible before the request is queued, so it covers the list
        // while the patient data is fetched.
        loadingView.setVisibility(View.VISIBLE);

        ActivityRequest request = new ActivityRequest(this, 1, AppConstants.patientListUrl,
                (Response.Listener) new ApiResponseHandler(13, this, new ArrayList()), new CallbackHandler(this, 12), 18);
        // Volley's DefaultRetryPolicy allows one retry: the first try waits 50000 ms, and a
        // multiplier of 1 adds the current timeout again, so the retry waits 100000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(getActivity()).addToRequestQueue(request);
        return view;
    }
}

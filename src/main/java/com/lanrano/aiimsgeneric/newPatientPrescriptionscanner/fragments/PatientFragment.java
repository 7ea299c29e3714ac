/*
 * Shows the patient list. onCreateView inflates the layout, shows the action bar, wires the filter
 * spinner and queues one patient-list request, then returns the view at once while the request
 * runs. The success handler gets this fragment together with a fresh list of its own, separate
 * from items. The error handler is also built with this fragment, and both handlers are created
 * here at request time.
 */
package com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.a2;

import com.lorrovia.atompaynetzsdk.ActivityRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.TariffEnquiry.BarcodeResultCallback;
import com.lanrano.aiimsgeneric.patientprescriptionscanner.adapters.PatientAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.ArrayList;

import net.bohush.geometricprogressview.GeometricProgressView;

public final class PatientFragment extends Fragment {
    public LinearLayout progressLayout;
    public ListView patientList;
    public Spinner filterSpinner;
    public UserPreferences  session;
    public ArrayList items;
    public PatientAdapter patientAdapter;
    public LinearLayout noRecordsLayout;
    public    AppCompatTextView visitHeading;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one has to
     * stay.
     */
    public PatientFragment() {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_patient, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        session = new UserPreferences(getActivity(), 0);
         patientList = (ListView) v.findViewById(R.id.lv);
         progressLayout =  v.findViewById(R.id.pb);
        GeometricProgressView pd1 = v.findViewById(R.id.progress_view);
         noRecordsLayout =  v.findViewById(R.id.noRecords);
         visitHeading =  v.findViewById(R.id.selectVisitHeading);
        // items starts empty on each onCreateView and is not the list passed to the request's
        // success handler.
        items = new ArrayList();

        filterSpinner = (Spinner)v.findViewById(R.id.filter_spinner);

        filterSpinner.setOnItemSelectedListener(new a2(this, 11));

        ArrayList patientArrayList = new ArrayList<>();
        ActivityRequest patientRequest = new ActivityRequest
                (
                        this, 1, AppConstants.patientListUrl,
                        new com.google.mlkit.common.internal.model.a_2(this, patientArrayList, 12),
                        new BarcodeResultCallback(this, 9),
                        13
                        );
        // 50000 ms timeout and one retry; with multiplier 1, Volley doubles the timeout, so the
        // retry waits up to 100000 ms.
        patientRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(getActivity()).addToRequestQueue(patientRequest);

        return v;
    }

    /**
     * Takes an int and ignores it; the fragment is set up the same way as with the no-argument
     * constructor.
     */
    public PatientFragment(int i) {}
}

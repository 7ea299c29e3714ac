/*
 * Builds the prescription review screen. It shows the action bar, hides the doctor_navigation
 * bottom bar, binds the CR, name and list views and wires the back button to BackClickListener. It
 * also attaches a selection listener to the filter spinner. Finally it queues a request to the
 * common endpoint. The success callback receives this fragment and a new empty list; the error
 * callback receives this fragment. The request times out after 50 seconds and allows one retry.
 * The adapter, nameView and crNumberView fields are not assigned in the code here.
 */
package com.lanrano.aiimsgeneric.prescriptionscanner.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.a2;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.ccavGateway.activity.CallbackDispatcher;
import com.lanrano.aiimsgeneric.patientprescriptionscanner.adapters.PatientAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import net.bohush.geometricprogressview.GeometricProgressView;

public final class PrescriptionReviewFragment extends Fragment {
    /**
     * Raw list, made empty again each time the view is created.
     */
    public ArrayList items;
    public ListView listView;
    public Spinner filterSpinner;
    public TextView nameView;
    public TextView crNumberView;
    public PatientAdapter adapter;
    public UserPreferences session;
    public LinearLayout progressLayout;

    /**
     * Public no-argument constructor, needed because the framework recreates fragments
     * reflectively.
     */
    public PrescriptionReviewFragment() {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_patient, container, false);
        AppCompatActivity mainActivity = (AppCompatActivity)this.getActivity();
        // Assumes the host is an AppCompatActivity with a support action bar; otherwise the cast
        // or the show call fails.
        mainActivity.getSupportActionBar().show();
        ((BottomNavigationView)this.getActivity().findViewById(R.id.doctor_navigation)).setVisibility(View.GONE);
        this.session = new UserPreferences(this.getActivity(), 0);
        this.crNumberView = (TextView)rootView.findViewById(R.id.cr);
        this.nameView = (TextView)rootView.findViewById(R.id.name);
        this.listView = (ListView)rootView.findViewById(R.id.lv);
        String cr_no = this.session.getCrNo();
        this.progressLayout = (LinearLayout)rootView.findViewById(R.id.pb);
        GeometricProgressView progressView = (GeometricProgressView)rootView.findViewById(R.id.progress_view);
        ((Button)rootView.findViewById(R.id.btn_back)).setOnClickListener(new BackClickListener(this));
        // A fresh list per view creation, so coming back to this screen starts with no items.
        this.items = new ArrayList();
        this.filterSpinner = (Spinner)rootView.findViewById(R.id.filter_spinner);
        this.filterSpinner.setOnItemSelectedListener(new a2(this, 14));

        ArrayList list = new ArrayList();
        com.lorrovia.atompaynetzsdk.ActivityRequest presCountRequest = new com.lorrovia.atompaynetzsdk.ActivityRequest(this, 1, AppConstants.ENDPOINT_URL,
                new ResultDispatcher(this, list, 13), new CallbackDispatcher(this, 8), 16);
        // One retry with multiplier 1, so the retry waits 50000 + 50000 × 1 = 100000 ms.
        presCountRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(this.getActivity()).addToRequestQueue(presCountRequest);
        return rootView;
    }

    /**
     * The int argument is not stored; any state comes from the arguments bundle, such as the
     * "crno" set by NextClickListener.
     */
    public PrescriptionReviewFragment(int i) {}
}

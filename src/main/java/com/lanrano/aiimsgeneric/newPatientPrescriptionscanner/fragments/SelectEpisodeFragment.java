/*
 * Shows the episodes for one patient. onCreateView inflates the episode layout, shows the action
 * bar, finds its views and queues one request to AppConstants.episodeListUrl. Only after that does
 * it create items and the filter spinner listener. EpisodeOpenListener builds this fragment with a
 * "crno" argument. The request's success handler gets this fragment and a fresh list, and the
 * error handler gets the fragment too.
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
import com.norrodor.sovary.qrscanner.util.ResponseHandler;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.estamping.ErrorDispatcher;
import com.lanrano.aiimsgeneric.patientprescriptionscanner.adapters.PatientAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.ArrayList;

import net.bohush.geometricprogressview.GeometricProgressView;

public final class SelectEpisodeFragment  extends Fragment {
    public LinearLayout progressLayout;
    public ListView episodeList;
    public Spinner filterSpinner;
    public UserPreferences session;
    public ArrayList<String> items;
    public PatientAdapter episodeAdapter;
    public LinearLayout noRecordLayout;
    public AppCompatTextView headingView;

    /**
     * The no-argument constructor is the one Android calls when it recreates the fragment.
     */
    public SelectEpisodeFragment() {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_view_prescription_select_episode, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        com.google.android.material.shape.e.u(getActivity());
        session = new UserPreferences(getActivity(), 0);
        progressLayout = v.findViewById(R.id.pb);
        noRecordLayout = v.findViewById(R.id.noRecord);
        headingView = v.findViewById(R.id.selectVisitHeading);
        GeometricProgressView pd1 = v.findViewById(R.id.progress_view);
        episodeList = (ListView) v.findViewById(R.id.lv);

        ArrayList patientArrayList = new ArrayList<>();
        ActivityRequest episodesRequest = new ActivityRequest
            (
                this, 1,
               AppConstants.episodeListUrl,
                new ResponseHandler(this, patientArrayList, 13),
                new ErrorDispatcher(this, 4),
                15
                );
        // 50_000 is the same 50000 ms timeout used by the other screens; one retry with multiplier
        // 1 doubles it to 100000 ms.
        episodesRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50_000, 1, 1f));
        ResultDispatcher.getInstance(getActivity()).addToRequestQueue(episodesRequest);

        // items is created after the request is queued, so the request's handlers must not read it
        // before onCreateView has returned.
        items = new ArrayList();

        filterSpinner = (Spinner)v.findViewById(R.id.filter_spinner);
        filterSpinner.setOnItemSelectedListener(new a2(this, 12));
        return v;

    }

    /**
     * The int is ignored; EpisodeOpenListener passes 0 and gets the same fragment as the
     * no-argument constructor would give.
     */
    public SelectEpisodeFragment(int i) {}
}

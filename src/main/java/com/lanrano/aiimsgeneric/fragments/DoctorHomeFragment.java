/*
 * Builds the doctor's dashboard: a scrolling set of module cards and buttons, each given a
 * HomeMenuClickListener with its own integer kind, plus appointment and statistics panels filled
 * from two Volley GET requests. onCreateView binds every view field and the session first, then
 * calls loadAppointments and loadStats, so the response listeners, which are handed this fragment,
 * find views and preferences ready. Both requests go through the ResultDispatcher queue with the
 * same retry policy, and failures go to separate error handlers. showLoadError tells the user
 * about a failed load and offers Retry or Cancel through DialogClickListener.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.app.AlertDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler;
import com.lanrano.aiimsgeneric.ccavGateway.activity.CallbackDispatcher;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

/**
 * The home screen of doctor.
 */

public final class DoctorHomeFragment extends Fragment {
    /**
     * Created in onCreateView before the loads start; loadAppointments reads the employee code and
     * hospital code from it.
     */
    public UserPreferences session;
    public CardView cardEConsultation;
    public CardView cardStats;
    public ScrollView modulesScrollView;
    public CardView cardLabReports;
    public CardView cardSpeechToText;
    public CardView cardUploadPrescription;
    public CardView cardViewPrescription;
    public CardView cardOpdWebPrescriptions;
    public CardView cardFeedback;
    public CardView cardDrugAvailability;
    public CardView cardBloodStockEnquiry;
    public CardView cardNewDrDesk;
    public CardView cardEnquiry;
    public CardView cardTariff;
    public CardView cardLabEnquiry;
    public CardView progressBarCardView;
    public GridLayout gridLayout;
    public TextView tvTodays;
    public TextView tvUpcoming;
    public TextView tvPast;
    public BottomNavigationView bottomNavigation;
    public TextView tvTodaysUnattended;
    public TextView tvTodaysApproved;
    public TextView tvTodaysCompleted;
    public TextView tvTodaysRejected;
    public TextView tvUpcomingRejected;
    public TextView tvUpcomingUnattended;
    public TextView tvPastCompleted;
    public TextView tvPastRejected;
    public LinearLayout llStatsDetails;
    public TextView tvShowDetails;

    /**
     * Detaches a card from whatever layout holds it so it can be added to another one, since a
     * view that still has a parent cannot be added again. A card without a parent is left alone.
     */
    public static void removeFromParent(DoctorHomeFragment fragment, CardView cardView) {
        if (((ViewGroup) cardView.getParent()) != null) {
            ((ViewGroup) cardView.getParent()).removeView(cardView);
        }
    }

    /**
     * The no-argument constructor is the one the platform uses when it recreates the fragment; the
     * int overload ignores its argument.
     */
    public DoctorHomeFragment() {}

    public DoctorHomeFragment(int i) {}

    /**
     * Switches to the loading state (progress card shown, grid hidden) before queueing a GET to
     * the statistics prefix followed by "d". The response goes to CallbackHandler kind 7.
     */
    public final void loadStats() {
        progressBarCardView.setVisibility(View.VISIBLE);
        gridLayout.setVisibility(View.GONE);
        StringBuilder sb = new StringBuilder();
        sb.append(AppConstants.DOCTOR_STATS_URL_PREFIX);
        sb.append("d");

        StringRequest request =
                new StringRequest(
                        0, // GET
                        sb.toString(),
                        new CallbackHandler(this, 7),
                        new androidx.core.app.g(this, 12));
        // This Volley policy gives a 50000 ms first timeout and one retry whose timeout grows by
        // the multiplier: 50000 + 50000 x 1 = 100000 ms. A silent server can therefore hold the
        // loading state for about 150 seconds before the error handler runs.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(getActivity())
                .addToRequestQueue(request);
    }

    /**
     * Each call starts with fresh empty lists and zeroed counters, so a refresh recounts instead
     * of adding to earlier totals.
     */
    public final void loadAppointments() {

        ArrayList activeTodayList = new ArrayList<>();
        ArrayList upcomingList = new ArrayList<>();
        ArrayList completedList = new ArrayList<>();
        // The counters are one-element arrays, so the listener, which runs later on the response,
        // shares the same mutable cells as these locals and can increase them.
        final int[] todaysComplete = {0};
        final int[] todaysCancelled = {0};
        final int[] todaysActive = {0};
        final int[] todaysOther = {0};
        final int[] pastCompleted = {0};
        final int[] pastCancelled = {0};
        final int[] upcomingCancelled = {0};
        final int[] upcomingActive = {0};

        // The URL is the appointments base, then the stored employeeCode (empty if none), then the
        // hospital code. For example, employee code E12 and hospital code 100 give base +
        // "E12&hospCode=100".
        StringBuilder sb = new StringBuilder();
        sb.append(AppConstants.DOCTOR_APPOINTMENTS_URL);
        sb.append(session.prefs.getString("employeeCode", ""));
        sb.append("&hospCode=");
        sb.append(session.getHospitalCode());

        AppointmentStatsListener listener =
                new AppointmentStatsListener();
        listener.fragment = this;
        listener.upcomingList = upcomingList;
        listener.upcomingCancelled = upcomingCancelled;
        listener.upcomingActive = upcomingActive;
        listener.activeTodayList = activeTodayList;
        listener.todaysComplete = todaysComplete;
        listener.todaysOther = todaysOther;
        listener.todaysCancelled = todaysCancelled;
        listener.todaysActive = todaysActive;
        listener.completedList = completedList;
        listener.pastCompleted = pastCompleted;
        listener.pastCancelled = pastCancelled;

        StringRequest request =
                new StringRequest(
                        0, // GET
                        sb.toString(),
                        listener,
                        new CallbackDispatcher(this, 4));
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(getActivity()).addToRequestQueue(request);
    }

    /**
     * Every step checks getActivity because a failure can arrive after the fragment has left its
     * activity. Without an activity there is nothing to hide and no context for the dialog, so the
     * method then does nothing.
     */
    public final void showLoadError() {

        if (getActivity() != null) {
            progressBarCardView.setVisibility(View.GONE);
            if (getActivity() != null) {
                getActivity().getWindow().clearFlags(16);
            }
        }

        if (getActivity() != null) {
            // Retry goes to DialogClickListener kind 0 and Cancel to kind 1; a new dialog is built
            // on every failure.
            new AlertDialog.Builder(getActivity())
                    .setTitle("Error")
                    .setMessage(
                            "Unable to fetch data. Please check your network connection or try"
                                    + " again.")
                    .setPositiveButton("Retry", new DialogClickListener(this, 0))
                    .setNegativeButton("Cancel", new DialogClickListener(this, 1))
                    .show();
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_doctor_home, container, false);
        progressBarCardView = (CardView) view.findViewById(R.id.progressBarCardView);
        gridLayout = (GridLayout) view.findViewById(R.id.gridLayout);
        modulesScrollView = (ScrollView) view.findViewById(R.id.sv_modules);
        // Taken from the host activity rather than this layout and made visible, so the activity
        // must hold the doctor navigation bar.
        bottomNavigation =
                (BottomNavigationView) getActivity().findViewById(R.id.doctor_navigation);
        bottomNavigation.setVisibility(View.VISIBLE);
        cardStats = (CardView) view.findViewById(R.id.card_stats);
        cardEConsultation = (CardView) view.findViewById(R.id.card_e_consultation);
        // The session must exist before loadAppointments runs at the end of this method, because
        // that method reads codes from it.
        session = new UserPreferences(getActivity(), 0);
        tvTodays = (TextView) view.findViewById(R.id.tv_todays);
        tvUpcoming = (TextView) view.findViewById(R.id.tv_upcomming);
        tvPast = (TextView) view.findViewById(R.id.tv_past);
        getActivity().getWindow().setSoftInputMode(16);
        // Each clickable card or button gets its own kind: e-consultation 0, view prescription 1,
        // OPD web prescriptions 2, feedback 3, refresh 4, speech to text 5, new desk button 6,
        // enquiry 7, tariff 8, lab enquiry 9, drug availability 10, blood stock 11, lab reports
        // 12, upload prescription 13, show details 14.
        cardEConsultation.setOnClickListener(new HomeMenuClickListener(this, 0));
        cardSpeechToText = (CardView) view.findViewById(R.id.card_speech_to_text);
        cardSpeechToText.setOnClickListener(new HomeMenuClickListener(this, 5));
        tvTodaysUnattended = (TextView) view.findViewById(R.id.tv_todays_unattended);
        tvTodaysApproved = (TextView) view.findViewById(R.id.tv_todays_approved);
        tvTodaysCompleted = (TextView) view.findViewById(R.id.tv_todays_completed);
        tvTodaysRejected = (TextView) view.findViewById(R.id.tv_todays_rejected);
        tvUpcomingRejected = (TextView) view.findViewById(R.id.tv_upcoming_rejected);
        tvUpcomingUnattended = (TextView) view.findViewById(R.id.tv_upcoming_unattended);
        tvPastCompleted = (TextView) view.findViewById(R.id.tv_past_completed);
        tvPastRejected = (TextView) view.findViewById(R.id.tv_past_rejected);
        llStatsDetails = (LinearLayout) view.findViewById(R.id.ll_stats_details);
        tvShowDetails = (TextView) view.findViewById(R.id.tv_show_details);
        tvShowDetails.setOnClickListener(new HomeMenuClickListener(this, 14));
        cardNewDrDesk = (CardView) view.findViewById(R.id.card_new_dr_desk);
        // The new doctor desk card appears only when AppConstants.NEW_DR_DESK_ENABLED is true; its
        // button is wired either way.
        if (AppConstants.NEW_DR_DESK_ENABLED) cardNewDrDesk.setVisibility(View.VISIBLE);
        else cardNewDrDesk.setVisibility(View.GONE);
        Button btnNewDrDesk = (Button) view.findViewById(R.id.card_new_dr_desk_button);
        btnNewDrDesk.setOnClickListener(new HomeMenuClickListener(this, 6));
        cardEnquiry = (CardView) view.findViewById(R.id.card_enquiry);
        cardEnquiry.setOnClickListener(new HomeMenuClickListener(this, 7));
        cardTariff = (CardView) view.findViewById(R.id.card_tariff);
        cardTariff.setOnClickListener(new HomeMenuClickListener(this, 8));
        cardLabEnquiry = (CardView) view.findViewById(R.id.card_lab_enquiry);
        cardLabEnquiry.setOnClickListener(new HomeMenuClickListener(this, 9));
        cardDrugAvailability = (CardView) view.findViewById(R.id.card_drug_availability);
        cardDrugAvailability.setOnClickListener(new HomeMenuClickListener(this, 10));
        cardBloodStockEnquiry = (CardView) view.findViewById(R.id.card_blood_stock_enquiry);
        cardBloodStockEnquiry.setOnClickListener(new HomeMenuClickListener(this, 11));
        cardLabReports = (CardView) view.findViewById(R.id.card_labReports);
        cardLabReports.setOnClickListener(new HomeMenuClickListener(this, 12));
        cardUploadPrescription = (CardView) view.findViewById(R.id.card_upload_prescription);
        cardUploadPrescription.setOnClickListener(new HomeMenuClickListener(this, 13));
        cardViewPrescription = (CardView) view.findViewById(R.id.card_view_prescription);
        cardViewPrescription.setOnClickListener(new HomeMenuClickListener(this, 1));
        cardOpdWebPrescriptions = (CardView) view.findViewById(R.id.card_opd_web_prescriptions);
        cardOpdWebPrescriptions.setOnClickListener(new HomeMenuClickListener(this, 2));
        cardFeedback = (CardView) view.findViewById(R.id.card_feedback);
        cardFeedback.setOnClickListener(new HomeMenuClickListener(this, 3));
        // Both loads start on every view creation, appointments first, and nothing here orders
        // their responses.
        loadAppointments();
        loadStats();
        ImageButton btnRefreshStats = (ImageButton) view.findViewById(R.id.btn_refresh_stats);
        btnRefreshStats.setOnClickListener(new HomeMenuClickListener(this, 4));
        return view;
    }
}

/*
 * Patient home screen. onCreateView reads the patient header from a UserPreferences session, wires
 * each menu card to a small listener object that holds this fragment, starts a patient list
 * request, and hides registration once the CR profile limit is reached. The listeners and response
 * handlers work by reading and writing this fragment's public fields (session, items,
 * progressBarCard, gridLayout). Those fields are assigned in onCreateView, so they are null before
 * the view exists. onStart and onResume share the dataFetched flag, so a health id lookup runs
 * once per instance. showFetchError ends a failed load with a Retry/Cancel dialog.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.ABDMHealthId.PatientLookupResponseListener;
import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgeneric.SelectCrActivity;
import com.lanrano.aiimsgeneric.billing.CallbackDispatcher;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

public final class PatientHomeFragment extends Fragment {

    /**
     * Passed as the second UserPreferences constructor argument when the session is created in
     * onCreateView.
     */
    public static final int INITIAL_INDEX = 0;
    /**
     * Detaches a view from its current parent so that it can be added to another container. A view
     * with no parent is left alone. The parent is cast to ViewGroup.
     */
    public static void removeFromParent(View view) {
        if (view.getParent() != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }
    }
    /**
     * Created in onCreateView and emptied at the start of every fetchPatientList call.
     */
    public ArrayList items;
    public CardView progressBarCard;
    public CardView eConsultationCard;
    public CardView viewRequestsCard;
    public CardView uploadPrescriptionCard;
    public CardView viewPrescriptionCard;
    public CardView enquiryCard;
    public CardView tariffCard;
    public CardView feedbackCard;
    public CardView labEnquiryCard;
    public CardView eStampingCard;
    public CardView registrationCard;
    public CardView opdWebPrescriptionsCard;
    public CardView drugAvailabilityCard;
    public CardView bloodStockCard;
    public CardView labReportsCard;
    public CardView queueNoSlipCard;
    public CardView appointmentCard;
    public CardView qrCodeCard;
    public CardView abdmHealthIdCard;
    public CardView multiBillingCard;
    public CardView testBillingHistoryCard;
    public CardView patientWalletCard;
    public CardView myTransactionsCard;
    public CardView eVisitListCard;
    public CardView eVisitRequestCard;
    public CardView dischargeSummaryCard;
    public GridLayout gridLayout;
    public LinearLayout regCardExpLayout;
    public ScrollView modulesScroll;
    /**
     * Created in onCreateView and read by the card listeners, the lifecycle methods and the health
     * id lookup.
     */
    public UserPreferences session;
    public TextView healthIdText;
    public com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton selfAssessFab;
    /**
     * A single CallbackDispatcher with tag 5 is created with the fragment and registered as the
     * bottom navigation item listener.
     */
    public final CallbackDispatcher bottomNavListener = new CallbackDispatcher(this, 5);
    /**
     * Set by whichever of onStart or onResume runs first and never reset, so the health id lookup
     * runs once per fragment instance.
     */
    public boolean dataFetched = false;

    public PatientHomeFragment() { }

    /**
     * Shows the progress card and hides the grid while loading. Success and error both go to
     * FeatureResponseListener, told apart by mode 1 or 2. Method 0 is a Volley GET.
     */
    public final void fetchPatientList() {
        this.progressBarCard.setVisibility(View.VISIBLE);
        this.gridLayout.setVisibility(View.GONE);
        // Emptied before the request is queued, so whatever the response handler adds starts from
        // an empty list.
        this.items.clear();
        StringRequest stringRequest = new StringRequest(0,
                new StringBuilder().append(AppConstants.serviceBaseUrl).append("p").toString(),
                new FeatureResponseListener(this, 1),
                new FeatureResponseListener(this, 2));
        // Volley takes these as initial timeout in ms, retry count and backoff multiplier. With
        // multiplier 1, the single retry waits 500000 + 500000 = 1000000 ms.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(500000, 1, 1f));
        // The queue is obtained through the activity, so this must run while the fragment is
        // attached.
        ResultDispatcher.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    /**
     * A true status shows the stored health id, or asks whether to Create (option 0), Link (1) or
     * Close (2) when the id is null or empty. A false status sends the user to SelectCrActivity
     * and finishes this activity. status is unboxed, so a null value throws NullPointerException.
     */
    public final void handleAbhaStatus(UserPreferences session, Boolean status) {
        if (status) {
            // getPatientDetails() is dereferenced here without a null check, so patient details
            // must exist whenever status is true.
            if (session.getPatientDetails().healthId != null &&
                    !session.getPatientDetails().healthId.equalsIgnoreCase("")) {
                healthIdText.setText(session.getPatientDetails().healthId);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("Do you like Link or Create ABHA ?");
                builder.setCancelable(true);
                builder.setPositiveButton("Create", new AbhaChoiceDialogClickListener(this, 0));
                builder.setNegativeButton("Link", new AbhaChoiceDialogClickListener(this, 1));
                builder.setNeutralButton("Close", new AbhaChoiceDialogClickListener(this, 2));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        } else {
            startActivity(new Intent(getActivity(), SelectCrActivity.class));
            getActivity().finish();
        }
    }

    /**
     * Issues a GET to patientByMobileUrl followed by the mobile number and "&smsFlag=0". A success
     * goes to PatientLookupResponseListener with the number, an empty list, the index, the queue
     * flag and mode 1. An error goes to FeatureResponseListener in mode 0.
     */
    public final void fetchHealthId(String mobileNumber,
                                         Integer listIndex, Boolean patientQueue) {
        // Each call gets its own list, so concurrent lookups never share results.
        ArrayList list = new ArrayList<>();
        StringRequest request = new StringRequest(0,
                new StringBuilder().append(AppConstants.patientByMobileUrl).append(mobileNumber).append("&smsFlag=").append(0).toString(),
                new PatientLookupResponseListener(this, mobileNumber, list, listIndex, patientQueue, 1),
                new FeatureResponseListener(this, 0));
        // This request keeps Volley's default retry policy, unlike fetchPatientList.
        ResultDispatcher.getInstance(getActivity()).addToRequestQueue(request);
    }

    /**
     * Hides the progress card and clears FLAG_NOT_TOUCHABLE so the screen accepts touches again,
     * then offers Retry (ConfirmDialogClickListener option 0) or Cancel (option 1). Every step is
     * skipped once the fragment is detached. The grid's visibility is not changed here.
     */
    public final void showFetchError() {
        if (getActivity() != null) {
            this.progressBarCard.setVisibility(View.GONE);
            if (getActivity() != null) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Error")
                    .setMessage("Unable to fetch data. Please check your network connection or try again.")
                    .setPositiveButton("Retry", new ConfirmDialogClickListener(this, 0))
                    .setNegativeButton("Cancel", new ConfirmDialogClickListener(this, 1))
                    .show();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ArrayList profileList;

        View rootView = inflater.inflate(R.layout.fragment_patient_home, container, false);
        CardView patientDetailsCard = rootView.findViewById(R.id.pat_dtls_card);
        // A new list is created on each view creation, before fetchPatientList clears and fills
        // it.
        this.items = new ArrayList();
        this.progressBarCard = rootView.findViewById(R.id.progressBarCardView);
        this.gridLayout = rootView.findViewById(R.id.gridLayout);
        this.selfAssessFab = rootView.findViewById(R.id.fab_self_assess);
        // The floating button takes tag 0, while the menu cards take 1 to 15.
        this.selfAssessFab.setOnClickListener(new HomeMenuClickListener2(this, 0));
        BottomNavigationView bottomNavigationView = rootView.findViewById(R.id.patient_navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(this.bottomNavListener);
        this.modulesScroll = rootView.findViewById(R.id.sv_modules);
        // The session must be created before any field below reads patient details, preferences or
        // the CR list.
        this.session = new UserPreferences(getActivity(), INITIAL_INDEX);
        TextView crText = rootView.findViewById(R.id.cr);
        TextView name = rootView.findViewById(R.id.name);
        this.healthIdText = rootView.findViewById(R.id.healthid);
        this.regCardExpLayout = rootView.findViewById(R.id.regcardexplayout);
        TextView regCardExp = rootView.findViewById(R.id.regcardexp);
        // The header is filled only when patient details exist. Otherwise the card holding it is
        // hidden further down.
        if (this.session.getPatientDetails() != null) {
            crText.setText(this.session.getPatientDetails().crNo);
            name.setText(this.session.getPatientDetails().getName());
            regCardExp.setText(this.session.getPatientDetails().regCardExpiry);
        }
        this.multiBillingCard = rootView.findViewById(R.id.multi_billing);
        this.testBillingHistoryCard = rootView.findViewById(R.id.test_billing_history);
        this.patientWalletCard = rootView.findViewById(R.id.patient_wallet);
        this.patientWalletCard.setOnClickListener(new PatientWalletClickListener(this));
        this.eStampingCard = rootView.findViewById(R.id.card_e_stamping);
        this.queueNoSlipCard = rootView.findViewById(R.id.card_queue_no_slip);
        this.appointmentCard = rootView.findViewById(R.id.card_appointment);
        if (this.session.getPatientDetails() != null) {
            this.healthIdText.setText(this.session.getPatientDetails().healthId);
        }
        this.labReportsCard = rootView.findViewById(R.id.card_lab_reports);
        // Resets seatid to an empty string each time the view is built. commit() writes it
        // synchronously before the code continues.
        SharedPreferences.Editor editor = this.session.prefs.edit();
        editor.putString("seatid", "");
        editor.commit();
        ArrayList crList = new ArrayList();
        crList = (ArrayList) getActivity().getIntent().getSerializableExtra("crlist");
        this.eConsultationCard = rootView.findViewById(R.id.card_e_consultation);
        // HomeMenuClickListener2 tags 0 through 15 each appear once in this fragment. The tag is
        // the only thing that tells the cards apart.
        this.eConsultationCard.setOnClickListener(new HomeMenuClickListener2(this, 7));
        this.viewRequestsCard = rootView.findViewById(R.id.card_view_requests);
        this.viewRequestsCard.setOnClickListener(new HomeMenuClickListener2(this, 8));
        this.uploadPrescriptionCard = rootView.findViewById(R.id.card_upload_prescription);
        this.uploadPrescriptionCard.setOnClickListener(new HomeMenuClickListener2(this, 9));
        this.viewPrescriptionCard = rootView.findViewById(R.id.card_view_prescription);
        this.viewPrescriptionCard.setOnClickListener(new HomeMenuClickListener2(this, 10));
        this.opdWebPrescriptionsCard = rootView.findViewById(R.id.card_opd_web_prescriptions);
        this.opdWebPrescriptionsCard.setOnClickListener(new HomeMenuClickListener2(this, 11));
        this.enquiryCard = rootView.findViewById(R.id.card_enquiry);
        this.enquiryCard.setOnClickListener(new HomeMenuClickListener2(this, 12));
        this.labEnquiryCard = rootView.findViewById(R.id.card_lab_enquiry);
        this.labEnquiryCard.setOnClickListener(new HomeMenuClickListener2(this, 13));
        this.tariffCard = rootView.findViewById(R.id.card_tariff);
        this.tariffCard.setOnClickListener(new HomeMenuClickListener2(this, 14));
        this.drugAvailabilityCard = rootView.findViewById(R.id.card_drug_availability);
        this.drugAvailabilityCard.setOnClickListener(new HomeMenuClickListener2(this, 15));
        this.bloodStockCard = rootView.findViewById(R.id.card_blood_stock_enquiry);
        this.bloodStockCard.setOnClickListener(new HomeMenuClickListener2(this, 1));
        this.feedbackCard = rootView.findViewById(R.id.card_feedback);
        this.feedbackCard.setOnClickListener(new HomeMenuClickListener2(this, 2));
        this.labReportsCard.setOnClickListener(new HomeMenuClickListener2(this, 3));
        this.eStampingCard = rootView.findViewById(R.id.card_e_stamping);
        this.eStampingCard.setOnClickListener(new HomeMenuClickListener2(this, 4));
        this.queueNoSlipCard = rootView.findViewById(R.id.card_queue_no_slip);
        this.queueNoSlipCard.setOnClickListener(new HomeMenuClickListener2(this, 5));
        this.appointmentCard = rootView.findViewById(R.id.card_appointment);
        // These cards use dedicated listener classes that carry only the fragment and no tag.
        this.appointmentCard.setOnClickListener(new AppointmentClickListener(this));
        this.registrationCard = rootView.findViewById(R.id.card_registration);
        this.registrationCard.setOnClickListener(new PatientRegistrationClickListener(this));
        this.myTransactionsCard = rootView.findViewById(R.id.card_my_transactions);
        this.myTransactionsCard.setOnClickListener(new TransactionHistoryClickListener(this));
        this.qrCodeCard = rootView.findViewById(R.id.card_qr_code);
        this.qrCodeCard.setOnClickListener(new HomeMenuClickListener2(this, 6));
        this.abdmHealthIdCard = rootView.findViewById(R.id.abdm_healthid);
        this.abdmHealthIdCard.setOnClickListener(new AbdmHealthIdClickListener(this));
        this.multiBillingCard = rootView.findViewById(R.id.multi_billing);
        this.multiBillingCard.setOnClickListener(new MultiBillingClickListener(this));
        this.testBillingHistoryCard = rootView.findViewById(R.id.test_billing_history);
        this.testBillingHistoryCard.setOnClickListener(new TestBillingHistoryClickListener(this));
        this.eVisitListCard = rootView.findViewById(R.id.eVisit_list);
        this.eVisitListCard.setOnClickListener(new EVisitListClickListener(this));
        this.eVisitRequestCard = rootView.findViewById(R.id.eVisit_RequestList);
        this.eVisitRequestCard.setOnClickListener(new EVisitRequestClickListener(this));
        this.dischargeSummaryCard = rootView.findViewById(R.id.card_dischargesummary);
        this.dischargeSummaryCard.setOnClickListener(new DischargeSummaryClickListener(this));
        // The patient details card appears only when the session holds patient details, which
        // matches the header filling above.
        if (this.session.getPatientDetails() != null) {
            patientDetailsCard.setVisibility(View.VISIBLE);
        } else {
            patientDetailsCard.setVisibility(View.GONE);
        }
        // This runs after every field it touches (items, progressBarCard, gridLayout) has been
        // assigned.
        fetchPatientList();
        // A null result leaves the registration card visible. For example, with maxCrCount of 3,
        // three stored profiles give 3 >= 3 and the card is hidden.
        profileList = App.parseProfileList(this.session.getCrList());
        // Registration is hidden once the maximum number of CR profiles is reached
        if (profileList != null && profileList.size() >= AppConstants.maxCrCount) {
            View optView = this.registrationCard;
            // The null check guards against the layout lacking card_registration.
            if (optView != null) {
                optView.setVisibility(View.GONE);
            }
        }
        return rootView;
    }

    @Override
    public final void onStart() {
        // On first display onStart runs before onResume, so the lookup fires here and the onResume
        // check is skipped. The stored index defaults to 0, and the queue flag is always true.
        super.onStart();
        if (!this.dataFetched) {
            this.dataFetched = true;
            fetchHealthId(this.session.getMobileNo(),
                    this.session.prefs.getInt("index", 0), true);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This covers only the case where onStart did not fetch. Once dataFetched is true, later
        // resumes of the same instance never look up the health id again.
        if (!this.dataFetched) {
            this.dataFetched = true;
            fetchHealthId(this.session.getMobileNo(),
                    this.session.prefs.getInt("index", 0), true);
        }
    }
}

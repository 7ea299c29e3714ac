/*
 * Nurse home screen that looks up a patient by CR number, typed or scanned, and shows a loading
 * overlay while the lookup runs. onCreateView inflates the layout, checks every required child
 * view, builds the binding and session, and attaches two NurseHomeClickListener instances: mode 0
 * on the proceed button and mode 1 on the scanner button. The proceed path stores the CR number in
 * session and calls fetchHomeData, which sends a GET to the CR number endpoint. The scanner path
 * returns through scannerLauncher to ScanResultCallback. Because session is only set in
 * onCreateView, fetchHomeData depends on the view having been created.
 */
package com.example.aiims_rx_creation.Nurse.NurseFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.TariffEnquiry.BarcodeResultCallback;
import com.example.aiims_rx_creation.databinding.FragmentNurseHomeBinding;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.example.aiims_rx_creation.LayoutIds;
import com.example.aiims_rx_creation.ViewIds;
import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.example.aiims_rx_creation.util.AppConfig;
import com.razzaghimahdi78.dotsloading.circle.LoadingCircleFady;

public class NurseHomeFragment extends PatientSearchFragment {
    /**
     * Created in onCreateView and null before that, so any caller of fetchHomeData needs the view
     * to exist first.
     */
    public UserPreferences session;

    /**
     * Shows the overlay, then queues the lookup; nothing in this method hides the overlay again,
     * so that is left to the request's listeners.
     */
    public final void fetchHomeData() {
        ((CardView) binding.loaderOverlay).setVisibility(View.VISIBLE);
        // The values are appended straight after crNumberUrl, so that URL must end in the CR
        // number query parameter; for example, CR "123" with hospital code "45" gives crNumberUrl
        // + "123&hospcode=45".
        String url = AppConfig.crNumberUrl + session.getCrNo() + "&hospcode=" + session.getHospCode();
        // Method 0 is Volley's GET; the first listener receives the response text, and
        // BarcodeResultCallback is passed in the error-listener slot.
        StringRequest stringRequest = new StringRequest(0, url,
                new com.google.mlkit.common.internal.model.a_2(this, url, 16),
                new BarcodeResultCallback(this, 16));
        // A 50000 ms timeout with one retry and backoff multiplier 1, so the retry's timeout is
        // 50000 + 50000 × 1 = 100000 ms and a lookup can take about 150 s before it fails.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
        // Sent through the shared ApiResponseHandler queue obtained with the hosting activity;
        // getActivity() must be non-null, so call this only while the fragment is attached.
        ApiResponseHandler.getInstance(getActivity()).addToRequestQueue(stringRequest);
    }

    private static final int DEFAULT_MODE = 0;
    /**
     * Registered in a field initializer so it exists before the fragment is created, which
     * registerForActivityResult requires; the scanner's result is handed to ScanResultCallback.
     */
    public final ActivityResultLauncher scannerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ScanResultCallback(this));


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        View root = inflater.inflate(LayoutIds.fragment_nurse_home, container, false);

        // Look up every required child view; the id of the first missing one is reported below
        int id = ViewIds.CrnoCv;
        // The nesting means the first null stops the search, and the method returns only when
        // every lookup finds its view.
        LinearLayout crNoContainer = (LinearLayout) root.findViewById(id);
        if (crNoContainer != null) {
            id = ViewIds.LocationTv;
            TextView locationText = (TextView) root.findViewById(id);
            if (locationText != null) {
                id = ViewIds.ProceedButton;
                Button proceedButton = (Button) root.findViewById(id);
                if (proceedButton != null) {
                    id = ViewIds.TextViewusername;
                    TextView userNameText = (TextView) root.findViewById(id);
                    if (userNameText != null) {
                        id = ViewIds.crTv;
                        TextView crText = (TextView) root.findViewById(id);
                        if (crText != null) {
                            id = ViewIds.dashboardTitle;
                            TextView dashboardTitle = (TextView) root.findViewById(id);
                            if (dashboardTitle != null) {
                                id = ViewIds.departCv;
                                CardView departmentCard = (CardView) root.findViewById(id);
                                if (departmentCard != null) {
                                    id = ViewIds.departmentTv;
                                    TextView departmentText = (TextView) root.findViewById(id);
                                    if (departmentText != null) {
                                        id = ViewIds.editTextCrNo;
                                        EditText crNumberInput = (EditText) root.findViewById(id);
                                        if (crNumberInput != null) {
                                            id = ViewIds.greeting;
                                            TextView greetingText = (TextView) root.findViewById(id);
                                            if (greetingText != null) {
                                                id = ViewIds.imageHomeFragment;
                                                ImageView homeImage = (ImageView) root.findViewById(id);
                                                if (homeImage != null) {
                                                    id = ViewIds.imageViewBarcodeScanner;
                                                    ImageButton scannerButton = (ImageButton) root.findViewById(id);
                                                    if (scannerButton != null) {
                                                        id = ViewIds.loaderOverlay;
                                                        CardView loaderOverlay = (CardView) root.findViewById(id);
                                                        if (loaderOverlay != null) {
                                                            id = ViewIds.loadingWavy;
                                                            LoadingCircleFady loadingWavy = (LoadingCircleFady) root.findViewById(id);
                                                            if (loadingWavy != null) {
                                                                id = ViewIds.newImageView;
                                                                ImageView newImage = (ImageView) root.findViewById(id);
                                                                if (newImage != null) {
                                                                    id = ViewIds.specialtyCardView;
                                                                    CardView specialtyCard = (CardView) root.findViewById(id);
                                                                    if (specialtyCard != null) {
                                                                        id = ViewIds.topBar;
                                                                        LinearLayout topBar = (LinearLayout) root.findViewById(id);
                                                                        if (topBar != null) {
                                                                            // The inflated root must be a RelativeLayout, or
                                                                            // this cast throws ClassCastException.
                                                                            binding = new FragmentNurseHomeBinding((RelativeLayout) root, crNoContainer,
                                                                                    locationText, proceedButton, userNameText, crText, dashboardTitle,
                                                                                    departmentCard, departmentText, crNumberInput, greetingText, homeImage,
                                                                                    scannerButton, loaderOverlay, loadingWavy, newImage, specialtyCard,
                                                                                    topBar, 2);

                                                                            // loadingView pairs the animation with its overlay
                                                                            // card; it and session are built only after every
                                                                            // view check passes.
                                                                            loadingView = new LoadingView(loadingWavy, loaderOverlay);
                                                                            // Uses the hosting activity as context, which is
                                                                            // available while onCreateView runs.
                                                                            session = new UserPreferences(getActivity(), 1);

                                                                            ((TextView) (binding.userNameText)).setText(session.getUserDisplayName());

                                                                            ((Button) (binding.proceedButton)).setOnClickListener(new NurseHomeClickListener(this, DEFAULT_MODE));

                                                                            ((ImageButton) (binding.scannerButton)).setOnClickListener(new NurseHomeClickListener(this, 1));

                                                                            // Both branches take binding.root, so the returned
                                                                            // view is the inflated layout whatever variant the
                                                                            // binding holds.
                                                                            RelativeLayout rootLayout;
                                                                            switch (binding.variant) {
                                                                                case 1:
                                                                                    rootLayout = (RelativeLayout) binding.root;
                                                                                    break;
                                                                                default:
                                                                                    rootLayout = (RelativeLayout) binding.root;
                                                                                    break;
                                                                            }
                                                                            return rootLayout;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that failed lookup's id, and
        // getResourceName turns it into its "package:type/name" form for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}

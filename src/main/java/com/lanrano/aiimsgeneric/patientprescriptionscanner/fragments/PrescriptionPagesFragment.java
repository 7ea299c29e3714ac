/*
 * Builds the three-page status screen and, in the same onCreateView, queues a GET of the uploaded
 * pages for one CR number. The response handler, given this fragment, updates the icons later,
 * after the view has already been returned. Failures leave the screen as the layout drew it.
 */
package com.lanrano.aiimsgeneric.patientprescriptionscanner.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.estamping.MultiCallbackHandler;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

/**
 * The three prescription pages of the patient's visit: each page already uploaded (pat_details
 * rows with HRGT_PAGE_COUNT 1, 2 or 3, read by MultiCallbackHandler kind 5) gets the success icon.
 */
public class PrescriptionPagesFragment extends Fragment {
    public int firstPageUploaded;
    public int secondPageUploaded;
    public int thirdPageUploaded;
    /**
     * Kept as fields because the response arrives after onCreateView has returned.
     */
    public ImageView firstPageStatusIcon;
    public ImageView secondPageStatusIcon;
    public ImageView thirdPageStatusIcon;
    public UserPreferences session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_prescription_pages, container, false);
        firstPageStatusIcon = root.findViewById(R.id.first_page_status);
        secondPageStatusIcon = root.findViewById(R.id.second_page_status);
        thirdPageStatusIcon = root.findViewById(R.id.third_page_status);
        session = new UserPreferences(requireContext());
        // A non-null "crno" argument wins; without one, the session's own CR number is used.
        String crNo = getArguments() != null && getArguments().getString("crno") != null
                ? getArguments().getString("crno") : session.getCrNo();
        // Method 0 is Volley's GET; on error only the stack trace is printed, so the icons keep
        // their layout state.
        StringRequest request = new StringRequest(0, AppConstants.url("prescriptionPages?crNo=") + crNo,
                new MultiCallbackHandler(this, 5), Throwable::printStackTrace);
        // 50-second timeout, one retry, backoff multiplier 1.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        // Queued on the shared request queue, so this method does not wait for the response.
        ResultDispatcher.getInstance(requireContext()).addToRequestQueue(request);
        return root;
    }
}

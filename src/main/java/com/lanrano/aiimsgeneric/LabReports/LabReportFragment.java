/*
 * Loads the logged-in patient's lab report list in two requests. onCreateView shows the progress
 * card and queues a token request to the lab report address, with listeners that are given this
 * fragment. onTokenReceived queues a GET of the report list for the session's CR number, sending
 * the token as a bearer header. It hands the response to ApiResponseHandler kind 7 along with an
 * empty list to fill. loadingView, progressView and progressBar all refer to one card, so
 * whichever name a callback uses hides or shows the same view.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.billing.BillingListAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.lorrovia.atompaynetzsdk.ActivityRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The patient's lab reports. Creating the view first asks the report server for a token; with the
 * token the report list of the logged-in CR number is fetched and shown with BillingListAdapter.
 * loadingView, progressView and progressBar are the one progress card under the names the
 * callbacks use.
 */
public final class LabReportFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public CardView loadingView;
    public CardView progressView;
    public CardView progressBar;
    public TextView emptyView;
    public ListView listView;
    public BillingListAdapter adapter;
    public UserPreferences session;

    public LabReportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lab_report, container, false);
        session = new UserPreferences(getActivity(), 0);
        loadingView = view.findViewById(R.id.progressBarCardView);
        // These are three names for one card; hiding any of them hides the same view.
        progressView = loadingView;
        progressBar = loadingView;
        emptyView = view.findViewById(R.id.no_record_found);
        listView = view.findViewById(R.id.lv_report_list);
        loadingView.setVisibility(View.VISIBLE);
        // The no-record text stays hidden while the token and list requests run.
        emptyView.setVisibility(View.GONE);

        ActivityRequest tokenRequest = new ActivityRequest(this, 1, AppConstants.LAB_REPORT_URL,
                new com.google.mlkit.common.model.d(this, 0), new com.google.mlkit.common.sdkinternal.b(this, 24), 8);
        // First attempt 50000 ms, then one retry at 100000 ms, because the backoff multiplier of 1
        // doubles the timeout.
        tokenRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(getActivity()).addToRequestQueue(tokenRequest);
        return view;
    }

    /**
     * With the report server's token, fetches the report list of the logged-in CR number.
     */
    public static void onTokenReceived(LabReportFragment fragment, final String token) {
        // The token can arrive after the fragment has been detached. Without an activity there is
        // no context for the queue or the handler, so the call stops here.
        if (fragment.getActivity() == null) {
            return;
        }
        // Empty list handed to the response handler together with the fragment.
        ArrayList data = new ArrayList();
        StringRequest request = new StringRequest(0,
                AppConstants.REPORT_TOC_URL + fragment.session.getCrNo() + "&hosCode=23921",
                (Response.Listener) new ApiResponseHandler(7, fragment, data), new com.google.mlkit.common.sdkinternal.d(fragment, 24)) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                return headers;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(fragment.getActivity()).addToRequestQueue(request);
    }
}

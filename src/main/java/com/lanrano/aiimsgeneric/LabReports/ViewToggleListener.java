/*
 * Click handler for DoctorReportListFragment whose mode picks the action: mode 0 toggles between
 * two report views, and any other mode pops the fragment back stack. In mode 0 the button's own
 * label holds the toggle state. The text Smart View or Normal View decides which branch runs, and
 * that branch then swaps the label to the other text.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.view.View;

import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;

public final class ViewToggleListener implements View.OnClickListener {

    public final DoctorReportListFragment fragment;
    public ViewToggleListener(DoctorReportListFragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        switch(mode){
            case 0:
                // A label matching neither string leaves everything unchanged, so changing either
                // text elsewhere stops the toggle from working.
                if (fragment.smartViewButton.getText().toString().equals("Smart View")) {
                    fragment.smartViewButton.setText("Normal View");
                    fragment.reportRecyclerView.setVisibility(View.GONE);
                    fragment.reportListView.setVisibility(View.VISIBLE);
                    fragment.fetchReportList();
                } else if (fragment.smartViewButton.getText().toString().equals("Normal View")) {
                    fragment.smartViewButton.setText("Smart View");
                    fragment.reportRecyclerView.setVisibility(View.VISIBLE);
                    fragment.reportListView.setVisibility(View.GONE);

                    // The card is shown before the request is queued; LabErrorListener in mode 1
                    // hides it again if the request fails.
                    fragment.progressCard.setVisibility(View.VISIBLE);

                    com.lorrovia.atompaynetzsdk.ActivityRequest activityRequest = new com.lorrovia.atompaynetzsdk.ActivityRequest(fragment, 1, AppConstants.LAB_REPORT_URL,
                            new com.google.mlkit.common.sdkinternal.b(fragment, 23), new LabErrorListener(fragment, 1), 7);
                    // retry policy with a 50 second timeout
                    activityRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
                    // The retry policy allows one retry, and with a backoff multiplier of 1 Volley
                    // doubles the timeout, so the retry waits up to 100 seconds before the request
                    // fails.
                    ResultDispatcher.getInstance(fragment.getActivity()).addToRequestQueue(activityRequest);

                }
                return;
            default:
                // Pops the top entry of the framework fragment back stack; with an empty stack
                // nothing is popped.
                fragment.getFragmentManager().popBackStack();
                return;
        }

    }

    public final int mode;
}

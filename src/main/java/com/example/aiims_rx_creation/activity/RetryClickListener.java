/*
 * Lets the dashboard's error dialog run its preload step again. The dialog attaches this listener
 * together with the name of the request that failed, and onClick maps that name to the dashboard
 * method to call. The mapping is fixed in the switch, so each new failing source needs a case
 * added there.
 */
package com.example.aiims_rx_creation.activity;

import android.content.DialogInterface;

/** "Retry" of the dashboard's preload: runs again the step that failed, named by source. */
public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final DashboardActivity activity;
    public final String source;

    public RetryClickListener(DashboardActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A switch on a String throws NullPointerException if source is null.
        switch (source) {
            case "fetchTestNames":
                // Unlike the other cases, this one does not show the progress indicator before the
                // call.
                activity.fetchAllData();
                break;
            case "fetchDoseNames":
                activity.setProgressVisible(true);
                activity.fetchScannerLink();
                break;
            case "fetchFrequency":
                activity.setProgressVisible(true);
                activity.fetchMasterData();
                break;
            case "fetchDrugNames":
                activity.setProgressVisible(true);
                activity.fetchAppConfig();
                break;
            // Any unknown source does nothing, and the dialog simply closes.
            default:
        }
    }
}

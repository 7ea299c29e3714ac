/*
 * Ends the loading state of the payment status screen: every type hides progressLayout and shows
 * dataLayout. Types 1, 2 and any other value besides 0 then call showFailedDialog, so only type 0
 * ends with the data shown and no dialog. It changes views, so it has to run on the main thread.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.view.View;

public final class PaymentStatusUpdateRunnable implements Runnable {
    public final int type;
    public final PaymentStatusActivity activity;

    public PaymentStatusUpdateRunnable(PaymentStatusActivity activity, int type) {
        this.type = type;
        this.activity = activity;

    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                PaymentStatusActivity statusActivity = activity;
                // The progress view is hidden first, so the content is visible before any dialog
                // is opened.
                statusActivity.progressLayout.setVisibility(View.GONE);
                statusActivity.dataLayout.setVisibility(View.VISIBLE);
                break;
            // Cases 1, 2 and default run the same steps, so the failure path is the same for every
            // type other than 0.
            case 1:
                statusActivity = activity;

                statusActivity.progressLayout.setVisibility(View.GONE);
                statusActivity.dataLayout.setVisibility(View.VISIBLE);
                statusActivity.showFailedDialog();
                break;
            case 2:
                statusActivity = activity;

                statusActivity.progressLayout.setVisibility(View.GONE);
                statusActivity.dataLayout.setVisibility(View.VISIBLE);
                statusActivity.showFailedDialog();
                break;
            default:
                statusActivity = activity;
                statusActivity.progressLayout.setVisibility(View.GONE);
                statusActivity.dataLayout.setVisibility(View.VISIBLE);
                statusActivity.showFailedDialog();
                break;
        }
    }
}

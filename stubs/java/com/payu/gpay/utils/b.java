// Stand-in for PayU GPay's progress-dialog helpers (minified name; PayU is not served here): q shows one spinning progress
// dialog over an activity, a() dismisses it.
package com.payu.gpay.utils;

import android.app.Activity;
import android.app.ProgressDialog;

public final class b {
    private static ProgressDialog dialog;

    private b() {
    }

    /** Shows the progress dialog over this activity (minified showProgressDialog). */
    public static void q(Activity activity) {
        a();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage("Please wait...");
        progress.setCancelable(false);
        progress.show();
        dialog = progress;
    }

    /** Dismisses the progress dialog, if one is shown (minified dismissProgressDialog). */
    public static void a() {
        ProgressDialog shown = dialog;
        dialog = null;
        if (shown != null && shown.isShowing()) {
            try {
                shown.dismiss();
            } catch (IllegalArgumentException e) {
                // its window is already gone
            }
        }
    }
}

/*
 * One listener class serves both dialog buttons; the kind fixed at construction decides the
 * action, and the which argument is ignored.
 */
package com.lanrano.aiimsgeneric.healthWorker;

import android.content.DialogInterface;

/** The exit question of the health-worker home: 1 ("Yes") leaves the app, 0 ("No") stays. */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final HealthWorkerActivity activity;
    public final int kind;

    public ExitDialogListener(HealthWorkerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            activity.finishAffinity();
        } else {
            // Every kind other than 1, not only 0, just closes the dialog.
            dialog.dismiss();
        }
    }
}

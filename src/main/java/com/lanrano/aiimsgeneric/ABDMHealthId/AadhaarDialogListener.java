package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;

/**
 * Dialog button handler for AadhaarCreateHealthID. Action 0 re-enables Create so the user can
 * retry. Any other action opens the patient home (PatientDrawerHomeActivity) and finishes this
 * screen, so Back does not return to it.
 */
public final class AadhaarDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final AadhaarCreateHealthID activity;

    public AadhaarDialogListener(AadhaarCreateHealthID activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.cancel ();
                activity.createButton.setEnabled (true);
                break;

            default:
                dialog.cancel ();
                activity.startActivity (new Intent(activity, PatientDrawerHomeActivity.class));
                activity.finish ();
                break;
        }
    }
}

package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;

/**
 * Both branches do the same thing. They clear the health ID and mobile inputs, open the patient
 * home (PatientDrawerHomeActivity) and finish this screen, so Back does not return to it.
 */
public final class LinkGenerateOtpDialogListener
        implements DialogInterface.OnClickListener {

    public final int action;
    public final LinkGenerateOTP activity;

    public LinkGenerateOtpDialogListener(LinkGenerateOTP activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.cancel();
                activity.healthIdInput.setText("");
                activity.mobileInput.setText("");

                activity.startActivity (new Intent(activity, PatientDrawerHomeActivity.class));
                activity.finish ();
                break;

            default:
                dialog.cancel();
                activity.healthIdInput.setText("");
                activity.mobileInput.setText("");
                activity.startActivity (new Intent(activity, PatientDrawerHomeActivity.class));
                activity.finish ();
                break;
        }
    }
}

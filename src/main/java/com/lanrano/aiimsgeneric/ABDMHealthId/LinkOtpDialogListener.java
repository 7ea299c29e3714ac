/*
 * Reacts to a button on dialogs shown by LinkConfirmOTP. The action code set at construction
 * decides only whether the OTP inputs are cleared before the user is sent to the patient home.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;

/**
 * Both branches open the patient home (PatientDrawerHomeActivity) and finish this screen. The
 * default branch also clears the OTP and confirm inputs first.
 */
public final class LinkOtpDialogListener
        implements DialogInterface.OnClickListener {

    /**
     * 0 leaves the inputs as they are; any other value clears them first.
     */
    public final int action;
    public final LinkConfirmOTP activity;

    public LinkOtpDialogListener(LinkConfirmOTP activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.cancel();
                activity.startActivity (new Intent(activity, PatientDrawerHomeActivity.class));
                // Finishing after startActivity removes LinkConfirmOTP from the back stack.
                activity.finish ();
                break;

            default:
                dialog.cancel();
                activity.otpInput.setText("");
                activity.confirmInput.setText("");
                activity.startActivity (new Intent(activity, PatientDrawerHomeActivity.class));
                activity.finish ();
                break;
        }
    }
}

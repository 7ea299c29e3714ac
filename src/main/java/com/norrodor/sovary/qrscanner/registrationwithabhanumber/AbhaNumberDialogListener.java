/*
 * Runs one fixed action when any button of a link dialog is pressed, acting on
 * ResponseAbhaAddressCreationActivity from the mobile-number package; the button index is not
 * used.
 */
package com.norrodor.sovary.qrscanner.registrationwithabhanumber;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;

/**
 * Buttons of the link dialogs of ResponseAbhaAddressCreationActivity: 0 and 3 go home, 1 stays
 * on the screen, which shows the ABHA profile, and 2 sends the link request again.
 */
public final class AbhaNumberDialogListener implements DialogInterface.OnClickListener {
    public final ResponseAbhaAddressCreationActivity activity;
    public final int action;

    public AbhaNumberDialogListener(ResponseAbhaAddressCreationActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed before acting, so the dialog never lingers over a retry or the home screen.
        dialog.dismiss();
        switch (action) {
            case 1:
                break;
            case 2:
                // Re-sends the link request, which reads the same intent extras again.
                activity.linkAbha();
                break;
            default:
                // Every code other than 1 and 2 lands here; the screen finishes once the home
                // screen is started.
                Intent intent = new Intent(activity, PatientDrawerHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.finish();
                break;
        }
    }
}

/*
 * Handles the button on dialogs shown by CreateHealthID. The action code given at construction
 * decides whether the user leaves for the patient home or stays to try again.
 */
package com.lanrano.aiimsgeneric.ABDMHealthId;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;

/**
 * Actions 0, 1 and 2 all open the patient home (PatientDrawerHomeActivity) and finish the screen.
 * Any other value only re-enables Submit so the form can be resent.
 */
public final class CreateHealthIdDialogListener implements DialogInterface.OnClickListener {

    /**
     * Fixed when the dialog is built, so one listener instance always takes the same branch
     * whichever button index it receives.
     */
    public final int action;
    public final CreateHealthID activity;

    public CreateHealthIdDialogListener(CreateHealthID activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.cancel ();
                activity.startActivity (new Intent(activity, PatientDrawerHomeActivity.class));
                // Finishing after startActivity removes CreateHealthID from the back stack.
                activity.finish ();
                break;

            case 1:
                dialog.cancel ();
                activity.startActivity (new Intent(activity, PatientDrawerHomeActivity.class));
                activity.finish ();
                break;

            case 2:
                dialog.cancel ();
                activity.startActivity (new Intent(activity, PatientDrawerHomeActivity.class));
                activity.finish ();
                break;

            // Any action code outside 0 to 2 falls here and keeps the user on the form.
            default:
                dialog.cancel ();
                activity.submitButton.setEnabled (true);
                break;
        }
    }
}

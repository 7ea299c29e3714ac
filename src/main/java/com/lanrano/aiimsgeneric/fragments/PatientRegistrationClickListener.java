/*
 * Handles the patient registration button on the home fragment in two stages. If ABHA linking is
 * mandatory and the patient has no ABHA number, it shows a Create/Link dialog handled by
 * AbhaLinkDialogClickListener and stops there. Otherwise it asks the user to confirm registering a
 * new patient before anything else happens.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.norrodor.sovary.qrscanner.profile.DialogButtonClickListener;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class PatientRegistrationClickListener implements View.OnClickListener {
    public final PatientHomeFragment fragment;

    public PatientRegistrationClickListener(PatientHomeFragment patientHomeFragment) {
        this.fragment = patientHomeFragment;
    }

    @Override
    public void onClick(View view) {
        // Reads the flag and the session on each click, so once an ABHA number is present the gate
        // no longer appears.
        if (AppConstants.abhaLinkMandatory) {
            String str = this.fragment.session.getPatientDetails().abhaNumber;
            // Only null or "" block registration; any other string, even one of spaces, counts as
            // linked.
            if (str == null || str.equalsIgnoreCase("")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
                builder.setMessage("According to AIIMS, creating and linking your ABHA ID with your CR Number is mandatory. Please complete this process to ensure seamless access to services.");
                builder.setCancelable(true);
                // Code 0 leads to ABHA creation and code 1 to ABHA-address login in
                // AbhaLinkDialogClickListener.
                builder.setPositiveButton("Create", new AbhaLinkDialogClickListener(this, 0));
                builder.setNegativeButton("Link", new AbhaLinkDialogClickListener(this, 1));
                builder.create().show();
                return;
            }
        }
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this.fragment.getActivity());
        builder2.setMessage("Do you want to register a new patient?");
        // The action after Proceed depends on DialogButtonClickListener with this listener and
        // code 2.
        builder2.setPositiveButton("Proceed", new DialogButtonClickListener(this, 2));
        // With a null listener the Cancel button only closes the dialog.
        builder2.setNegativeButton("Cancel", (DialogInterface.OnClickListener) null);
        builder2.create().show();
    }
}

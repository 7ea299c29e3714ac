/*
 * Opens the OPD appointment screen from the patient home fragment, but only after the ABHA linking
 * rule is satisfied. When linking is mandatory and the patient has no ABHA number, it shows a
 * Create/Link dialog backed by AbhaCreateDialogClickListener instead of navigating.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.appointment.OPDAppointmentActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class AppointmentClickListener implements View.OnClickListener {
    public final PatientHomeFragment fragment;

    public AppointmentClickListener(PatientHomeFragment patientHomeFragment) {
        this.fragment = patientHomeFragment;
    }


    @Override
    public void onClick(View view) {
        // The check reads the flag and the session on every click, so a patient who links an ABHA
        // number later passes without a restart.
        if (AppConstants.abhaLinkMandatory) {
            String str = this.fragment.session.getPatientDetails().abhaNumber;
            // A null or empty number blocks the booking, but a value made only of spaces is not
            // empty and lets the user through.
            if (str == null || str.equalsIgnoreCase("")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
                builder.setMessage("According to AIIMS, creating and linking your ABHA ID with your CR Number is mandatory. Please complete this process to ensure seamless access to services.");
                builder.setCancelable(true);
                // Codes 0 and 1 pick the ABHA creation screen and the ABHA-address login screen in
                // AbhaCreateDialogClickListener.
                builder.setPositiveButton("Create", new AbhaCreateDialogClickListener(this, 0));
                builder.setNegativeButton("Link", new AbhaCreateDialogClickListener(this, 1));
                builder.create().show();
                // Returning here means the appointment screen is not opened until a later click
                // passes the check.
                return;
            }
        }
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), OPDAppointmentActivity.class));
    }
}

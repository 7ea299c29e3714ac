/*
 * Serves the Create and Link buttons of the mandatory-ABHA dialog that AppointmentClickListener
 * shows before opening appointments. Each button launches either the ABHA creation screen or the
 * ABHA-address login screen. The Intent is filled from the home fragment's session and the
 * AppConstants flags, and the fragment is reached through the owning listener. The button index
 * given to onClick is ignored; the code passed at construction (0 for Create, 1 for Link) decides
 * the target.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.content.DialogInterface;
import android.content.Intent;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class AbhaCreateDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects ABHA creation; every other value, including the 1 used for the Link button,
     * selects ABHA-address login.
     */
    public final int actionId;
    /**
     * The home fragment is reached through owner.fragment for the context, the session data and
     * startActivity.
     */
    public final AppointmentClickListener owner;

    public AbhaCreateDialogClickListener(AppointmentClickListener appointmentClickListener, int i) {
        this.actionId = i;
        this.owner = appointmentClickListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.actionId;
        AppointmentClickListener appointmentClickListener = this.owner;
        // There is no pure-cancel branch here: a code of 2 or -1 opens the login screen just as 1
        // does.
        switch (i2) {
            case 0:
                // Closing the dialog first keeps it from reappearing over the fragment after the
                // launched activity finishes.
                dialogInterface.cancel();
                Intent intent = new Intent(appointmentClickListener.fragment.getActivity(), CreateAbhaActivity.class);
                intent.putExtra("mobileno", appointmentClickListener.fragment.session.getMobileNo());
                intent.putExtra("crno", appointmentClickListener.fragment.session.getCrNo());
                intent.putExtra("abhaAddress", appointmentClickListener.fragment.session.getAbhaAddress());
                intent.putExtra("abdmlinkConfirm", AppConstants.abdmLinkConfirm);
                intent.putExtra("abhaLinkingStatus", AppConstants.abhaLinkingStatus);
                // A fixed hospital code literal, sent under the same key by the creation and login
                // branches.
                intent.putExtra("abdmlinkHosCode", "23921");
                intent.putExtra("Fname", appointmentClickListener.fragment.session.getPatientDetails().firstName);
                intent.putExtra("Lname", appointmentClickListener.fragment.session.getPatientDetails().lastName);
                intent.putExtra("Address", appointmentClickListener.fragment.session.getPatientDetails().address);
                intent.putExtra("GenderCode", appointmentClickListener.fragment.session.getPatientDetails().gender);
                // The linking extra is added only when linking is mandatory; when it is not, the
                // key is absent rather than false.
                if (AppConstants.abhaLinkMandatory) {
                    intent.putExtra("intentForLinking", true);
                }
                appointmentClickListener.fragment.startActivity(intent);
                return;
            // Same extras as case 0, so the login screen can read the same keys whichever button
            // was pressed.
            default:
                dialogInterface.cancel();
                Intent intent2 = new Intent(appointmentClickListener.fragment.getActivity(), LoginWithABHAAddress.class);
                intent2.putExtra("mobileno", appointmentClickListener.fragment.session.getMobileNo());
                intent2.putExtra("crno", appointmentClickListener.fragment.session.getCrNo());
                intent2.putExtra("abhaAddress", appointmentClickListener.fragment.session.getAbhaAddress());
                intent2.putExtra("abdmlinkConfirm", AppConstants.abdmLinkConfirm);
                intent2.putExtra("abhaLinkingStatus", AppConstants.abhaLinkingStatus);
                intent2.putExtra("abdmlinkHosCode", "23921");
                intent2.putExtra("Fname", appointmentClickListener.fragment.session.getPatientDetails().firstName);
                intent2.putExtra("Lname", appointmentClickListener.fragment.session.getPatientDetails().lastName);
                intent2.putExtra("Address", appointmentClickListener.fragment.session.getPatientDetails().address);
                intent2.putExtra("GenderCode", appointmentClickListener.fragment.session.getPatientDetails().gender);
                if (AppConstants.abhaLinkMandatory) {
                    intent2.putExtra("intentForLinking", true);
                }
                appointmentClickListener.fragment.startActivity(intent2);
                return;
        }
    }
}

/*
 * Serves the Create and Link buttons of the mandatory-ABHA dialog that
 * PatientRegistrationClickListener shows before patient registration. Code 0 launches the ABHA
 * creation screen and any other code launches the ABHA-address login screen. Both paths fill the
 * Intent with the same session fields and AppConstants flags, taken from the home fragment through
 * the owning listener. The button index passed to onClick is ignored, so the behaviour is fixed
 * when the listener is created.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.content.DialogInterface;
import android.content.Intent;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class AbhaLinkDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Set from the dialog builder: 0 for the Create button and 1 for the Link button, though any
     * non-zero value behaves like 1.
     */
    public final int actionId;
    /**
     * Provides the home fragment, via owner.fragment, whose activity, session and startActivity
     * are used in both branches.
     */
    public final PatientRegistrationClickListener owner;

    public AbhaLinkDialogClickListener(PatientRegistrationClickListener patientRegistrationClickListener, int i) {
        this.actionId = i;
        this.owner = patientRegistrationClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.actionId;
        PatientRegistrationClickListener patientRegistrationClickListener = this.owner;
        switch (i2) {
            case 0:
                // The dialog is cancelled before the new activity starts so it does not stay over
                // the home screen.
                dialogInterface.cancel();
                Intent intent = new Intent(patientRegistrationClickListener.fragment.getActivity(), CreateAbhaActivity.class);
                intent.putExtra("mobileno", patientRegistrationClickListener.fragment.session.getMobileNo());
                intent.putExtra("crno", patientRegistrationClickListener.fragment.session.getCrNo());
                intent.putExtra("abhaAddress", patientRegistrationClickListener.fragment.session.getAbhaAddress());
                intent.putExtra("abdmlinkConfirm", AppConstants.abdmLinkConfirm);
                intent.putExtra("abhaLinkingStatus", AppConstants.abhaLinkingStatus);
                // The hospital code is a literal rather than a value from the session or
                // AppConstants.
                intent.putExtra("abdmlinkHosCode", "23921");
                intent.putExtra("Fname", patientRegistrationClickListener.fragment.session.getPatientDetails().firstName);
                intent.putExtra("Lname", patientRegistrationClickListener.fragment.session.getPatientDetails().lastName);
                intent.putExtra("Address", patientRegistrationClickListener.fragment.session.getPatientDetails().address);
                intent.putExtra("GenderCode", patientRegistrationClickListener.fragment.session.getPatientDetails().gender);
                // The intentForLinking extra is only present when AppConstants.abhaLinkMandatory
                // is true at the moment of the click.
                if (AppConstants.abhaLinkMandatory) {
                    intent.putExtra("intentForLinking", true);
                }
                patientRegistrationClickListener.fragment.startActivity(intent);
                return;
            // Reached for every code except 0 and sends the same extras as the creation branch.
            default:
                dialogInterface.cancel();
                Intent intent2 = new Intent(patientRegistrationClickListener.fragment.getActivity(), LoginWithABHAAddress.class);
                intent2.putExtra("mobileno", patientRegistrationClickListener.fragment.session.getMobileNo());
                intent2.putExtra("crno", patientRegistrationClickListener.fragment.session.getCrNo());
                intent2.putExtra("abhaAddress", patientRegistrationClickListener.fragment.session.getAbhaAddress());
                intent2.putExtra("abdmlinkConfirm", AppConstants.abdmLinkConfirm);
                intent2.putExtra("abhaLinkingStatus", AppConstants.abhaLinkingStatus);
                intent2.putExtra("abdmlinkHosCode", "23921");
                intent2.putExtra("Fname", patientRegistrationClickListener.fragment.session.getPatientDetails().firstName);
                intent2.putExtra("Lname", patientRegistrationClickListener.fragment.session.getPatientDetails().lastName);
                intent2.putExtra("Address", patientRegistrationClickListener.fragment.session.getPatientDetails().address);
                intent2.putExtra("GenderCode", patientRegistrationClickListener.fragment.session.getPatientDetails().gender);
                if (AppConstants.abhaLinkMandatory) {
                    intent2.putExtra("intentForLinking", true);
                }
                patientRegistrationClickListener.fragment.startActivity(intent2);
                return;
        }
    }
}

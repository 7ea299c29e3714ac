/*
 * Handles a button press on an ABHA dialog shown from the patient home screen. A code fixed at
 * construction picks one of three outcomes: open the ABHA creation screen, open the ABHA-address
 * login screen, or just close the dialog. Both screen launches copy the same patient values from
 * the fragment's session, plus the AppConstants linking flags, into the Intent, so the next
 * activity starts with the patient's identity and linking state. The button index passed to
 * onClick is ignored, so each dialog button needs its own instance with its own code.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.content.DialogInterface;
import android.content.Intent;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class AbhaChoiceDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 opens ABHA creation, 1 opens ABHA-address login, and any
     * other value only cancels the dialog.
     */
    public final int actionId;
    /**
     * Supplies the context used to build each Intent, the session whose values are copied into it,
     * and the startActivity call that launches it.
     */
    public final PatientHomeFragment fragment;

    public AbhaChoiceDialogClickListener(PatientHomeFragment patientHomeFragment, int i) {
        this.actionId = i;
        this.fragment = patientHomeFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.actionId;
        PatientHomeFragment patientHomeFragment = this.fragment;
        switch (i2) {
            case 0:
                // The dialog is cancelled before navigating so it is not still showing when the
                // user returns to the fragment.
                dialogInterface.cancel();
                Intent intent = new Intent(patientHomeFragment.getActivity(), CreateAbhaActivity.class);
                intent.putExtra("mobileno", patientHomeFragment.session.getMobileNo());
                intent.putExtra("crno", patientHomeFragment.session.getCrNo());
                intent.putExtra("abhaAddress", patientHomeFragment.session.getAbhaAddress());
                intent.putExtra("abdmlinkConfirm", AppConstants.abdmLinkConfirm);
                intent.putExtra("abhaLinkingStatus", AppConstants.abhaLinkingStatus);
                // The hospital code is a fixed literal, sent under the same key in both launching
                // branches.
                intent.putExtra("abdmlinkHosCode", "23921");
                // Each patient field calls getPatientDetails() again, so all four values come from
                // whatever details the session holds at click time.
                intent.putExtra("Fname", patientHomeFragment.session.getPatientDetails().firstName);
                intent.putExtra("Lname", patientHomeFragment.session.getPatientDetails().lastName);
                intent.putExtra("Address", patientHomeFragment.session.getPatientDetails().address);
                intent.putExtra("GenderCode", patientHomeFragment.session.getPatientDetails().gender);
                // The linking extra is only added when linking is mandatory; otherwise the key is
                // left out of the Intent rather than set to false.
                if (AppConstants.abhaLinkMandatory) {
                    intent.putExtra("intentForLinking", true);
                }
                patientHomeFragment.startActivity(intent);
                return;
            // Identical to case 0 except for the target activity, so the login screen receives
            // exactly the same extras as the creation screen.
            case 1:
                dialogInterface.cancel();
                Intent intent2 = new Intent(patientHomeFragment.getActivity(), LoginWithABHAAddress.class);
                intent2.putExtra("mobileno", patientHomeFragment.session.getMobileNo());
                intent2.putExtra("crno", patientHomeFragment.session.getCrNo());
                intent2.putExtra("abhaAddress", patientHomeFragment.session.getAbhaAddress());
                intent2.putExtra("abdmlinkConfirm", AppConstants.abdmLinkConfirm);
                intent2.putExtra("abhaLinkingStatus", AppConstants.abhaLinkingStatus);
                intent2.putExtra("abdmlinkHosCode", "23921");
                intent2.putExtra("Fname", patientHomeFragment.session.getPatientDetails().firstName);
                intent2.putExtra("Lname", patientHomeFragment.session.getPatientDetails().lastName);
                intent2.putExtra("Address", patientHomeFragment.session.getPatientDetails().address);
                intent2.putExtra("GenderCode", patientHomeFragment.session.getPatientDetails().gender);
                if (AppConstants.abhaLinkMandatory) {
                    intent2.putExtra("intentForLinking", true);
                }
                patientHomeFragment.startActivity(intent2);
                return;
            // Any code other than 0 or 1 lands here and only closes the dialog, with no
            // navigation.
            default:
                dialogInterface.cancel();
                return;
        }
    }
}

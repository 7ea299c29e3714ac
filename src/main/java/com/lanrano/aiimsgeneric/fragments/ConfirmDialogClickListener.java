/*
 * Acts on a confirmation dialog from the patient home fragment. Code 0 reloads the patient list
 * through fetchPatientList, and any other code finishes the hosting activity.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.content.DialogInterface;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final PatientHomeFragment fragment;

    public ConfirmDialogClickListener(PatientHomeFragment patientHomeFragment, int i) {
        this.actionId = i;
        this.fragment = patientHomeFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionId) {
            case 0:
                this.fragment.fetchPatientList();
                return;
            default:
                // getActivity() is null once the fragment is detached; in that case the click does
                // nothing.
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().finish();
                    return;
                }
                return;
        }
    }
}

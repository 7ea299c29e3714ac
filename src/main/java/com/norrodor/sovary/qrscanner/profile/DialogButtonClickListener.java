/*
 * Dismisses the dialog on any button. For kind 2 it then treats the owner as a
 * PatientRegistrationClickListener and starts RegistrationActivity from that listener's fragment.
 */
package com.norrodor.sovary.qrscanner.profile;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.RegistrationActivity;
import com.lanrano.aiimsgeneric.fragments.PatientRegistrationClickListener;

/**
 * Dialog buttons. Kind 2: "Proceed" of the new-patient prompt opens the registration screen.
 * Any other kind only closes the dialog.
 */
public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogButtonClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 2:
                dialog.dismiss();
                // Kind 2 requires the owner to be a PatientRegistrationClickListener; any other
                // owner throws ClassCastException here, after the dialog is already dismissed.
                PatientRegistrationClickListener listener = (PatientRegistrationClickListener) owner;
                listener.fragment.startActivity(new Intent(listener.fragment.getActivity(), RegistrationActivity.class));
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}

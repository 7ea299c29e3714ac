/*
 * Handles dialog buttons for DoctorHomeFragment. Option 0 reloads the stats, and any other option
 * closes the host activity.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int option;
    public final DoctorHomeFragment fragment;

    public DialogClickListener(DoctorHomeFragment fragment, int option) {
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DoctorHomeFragment f = this.fragment;
        if (this.option == 0) {
            f.loadStats();
        } else if (f.getActivity() != null) {
            f.getActivity().finish();
        }
    }
}

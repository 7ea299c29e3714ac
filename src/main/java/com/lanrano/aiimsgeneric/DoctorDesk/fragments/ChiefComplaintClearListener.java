/*
 * Click handler that empties the complaint box of the ChiefComplaintFragment it holds, reading
 * complaintText from the fragment at click time.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.fragments;

import android.view.View;

public final class ChiefComplaintClearListener implements View.OnClickListener {
    public final ChiefComplaintFragment fragment;

    public ChiefComplaintClearListener(ChiefComplaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.complaintText.setText("");
    }
}

/*
 * Click handler that empties the vitals box of the VitalsFragment it holds, reading vitalsText at
 * click time.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.fragments;

import android.view.View;

public final class ClearVitalsListener implements View.OnClickListener {
    public final VitalsFragment fragment;

    public ClearVitalsListener(VitalsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.vitalsText.setText("");
    }
}

/*
 * Returns from the prescription review screen to the doctor home screen by replacing the
 * container's fragment with a new DoctorHomeFragment, using the review fragment's own fragment
 * manager.
 */
package com.lanrano.aiimsgeneric.prescriptionscanner.fragments;

import android.app.FragmentTransaction;
import android.view.View;

import com.lanrano.aiimsgeneric.fragments.DoctorHomeFragment;
import com.karumi.dexter.R;

public final class BackClickListener implements View.OnClickListener {
    public final PrescriptionReviewFragment fragment;

    public BackClickListener(PrescriptionReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View it) {
        DoctorHomeFragment nextFragment = new DoctorHomeFragment(0);
        FragmentTransaction fragmentTransaction = this.fragment.getFragmentManager().beginTransaction();
        // Not added to the back stack, so Back does not bring the review screen back.
        fragmentTransaction.replace(R.id.container, nextFragment);
        fragmentTransaction.commit();
    }
}

/*
 * Moves from the capture screen to the review screen. It takes the CR number out of the capture
 * fragment's '^'-joined deptValue, passes it as the "crno" argument of a new
 * PrescriptionReviewFragment, replaces the container with that fragment and makes the bottom
 * navigation visible again.
 */
package com.lanrano.aiimsgeneric.prescriptionscanner.fragments;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.karumi.dexter.R;

public final class NextClickListener implements View.OnClickListener {
    public final PrescriptionCaptureFragment fragment;
    public final BottomNavigationView navigation;

    public NextClickListener(PrescriptionCaptureFragment fragment, BottomNavigationView navigation) {
        this.fragment = fragment;
        this.navigation = navigation;
    }

    @Override
    public void onClick(View v) {
        // The CR number is the first '^'-separated part of the department value
        String[] str = this.fragment.deptValue.replaceAll("\\^", "#").split("#");
        PrescriptionReviewFragment nextFragment = new PrescriptionReviewFragment(0);
        Bundle bundle = new Bundle();
        bundle.putString("crno", str[0]);

        nextFragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = this.fragment.getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, (Fragment)nextFragment);
        // Not added to the back stack, so Back does not return to the capture screen.
        fragmentTransaction.commit();
        // The commit runs asynchronously, so this line runs before the new fragment's view is
        // created.
        this.navigation.setVisibility(View.VISIBLE);
    }
}

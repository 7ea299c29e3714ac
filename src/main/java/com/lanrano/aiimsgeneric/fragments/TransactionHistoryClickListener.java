/*
 * Opens the payment transaction history screen from the patient home fragment, with no extras.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.payment.TransactionHistory;

public final class TransactionHistoryClickListener implements View.OnClickListener {
    public final PatientHomeFragment fragment;

    public TransactionHistoryClickListener(PatientHomeFragment patientHomeFragment) {
        this.fragment = patientHomeFragment;
    }

    @Override
    public void onClick(View view) {
        PatientHomeFragment patientHomeFragment = this.fragment;
        // The fragment's activity is used as the Intent's context, and the fragment itself starts
        // the activity.
        patientHomeFragment.startActivity(new Intent(patientHomeFragment.getActivity(), TransactionHistory.class));
    }
}

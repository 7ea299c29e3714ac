/*
 * Opens the wallet screen on tap. Each click builds a fresh intent from the home fragment's
 * activity and reads the mobile and CR numbers from its session then, so nothing is cached here;
 * hospcode is a fixed string.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.patientWallet.PatientWallet;

/**
 * Opens the wallet of the session patient.
 */
public final class PatientWalletClickListener implements View.OnClickListener {
    public final PatientHomeFragment patientHome;

    public PatientWalletClickListener(PatientHomeFragment patientHome) {
        this.patientHome = patientHome;
    }

    @Override
    public void onClick(View v) {
        PatientHomeFragment home = this.patientHome;
        Intent intent = new Intent(home.getActivity(), PatientWallet.class);
        intent.putExtra("hospcode", "23921");
        intent.putExtra("mobileno", home.session.getMobileNo());
        intent.putExtra("crno", home.session.getCrNo());
        home.startActivity(intent);
    }
}

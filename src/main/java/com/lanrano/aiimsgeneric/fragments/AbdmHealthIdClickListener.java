/*
 * Click handler on the patient home screen that starts CreationMethod with the fixed hospital code
 * "23921" and the mobile and CR numbers from the fragment's session.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.ABDMHealthId.CreationMethod;

/**
 * Opens the ABHA (health ID) creation and linking screen for the session patient.
 */
public final class AbdmHealthIdClickListener implements View.OnClickListener {
    public final PatientHomeFragment patientHome;

    public AbdmHealthIdClickListener(PatientHomeFragment patientHome) {
        this.patientHome = patientHome;
    }

    @Override
    public void onClick(View v) {
        PatientHomeFragment home = this.patientHome;
        // The fragment's activity serves as the intent's context, but the fragment itself starts
        // it.
        Intent intent = new Intent(home.getActivity(), CreationMethod.class);
        intent.putExtra("hospcode", "23921");
        intent.putExtra("mobileno", home.session.getMobileNo());
        intent.putExtra("crno", home.session.getCrNo());
        home.startActivity(intent);
    }
}

/*
 * Starts the multi-bill list screen from the patient home when tapped. It passes a fixed hospcode
 * string and the mobile and CR numbers, taken from the home fragment's session at that moment; the
 * tapped view itself is not used.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.billing.Billing;

/**
 * Opens the OPD/IPD bill list of the session patient.
 */
public final class MultiBillingClickListener implements View.OnClickListener {
    public final PatientHomeFragment patientHome;

    public MultiBillingClickListener(PatientHomeFragment patientHome) {
        this.patientHome = patientHome;
    }

    @Override
    public void onClick(View v) {
        PatientHomeFragment home = this.patientHome;
        Intent intent = new Intent(home.getActivity(), Billing.class);
        intent.putExtra("hospcode", "23921");
        intent.putExtra("mobileno", home.session.getMobileNo());
        intent.putExtra("crno", home.session.getCrNo());
        home.startActivity(intent);
    }
}

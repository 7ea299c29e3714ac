/*
 * Opens the discharge summary list for the current patient. It passes a fixed hospital code, plus
 * the mobile number and CR number read from the patient fragment's session, as intent extras.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.discahrgeSummary.DischargeSummaryList;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class DischargeSummaryClickListener implements View.OnClickListener {
    public final PatientHomeFragment patientHome;

    public DischargeSummaryClickListener(PatientHomeFragment patientHome) {
        this.patientHome = patientHome;
    }

    @Override
    public void onClick(View v) {
        PatientHomeFragment home = this.patientHome;
        Intent intent = new Intent(home.getActivity(), DischargeSummaryList.class);
        Boolean flag = AppConstants.flag;
        // This is the same literal hospital code that EVisitRequestClickListener sends. Both must
        // change together if it ever changes.
        intent.putExtra("hospcode", "23921");
        intent.putExtra("mobileno", home.session.getMobileNo());
        intent.putExtra("crno", home.session.getCrNo());
        home.startActivity(intent);
    }
}

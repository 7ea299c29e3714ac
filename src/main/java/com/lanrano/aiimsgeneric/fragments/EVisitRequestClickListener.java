/*
 * Opens the e-visit request list for the current patient. It sends the same three extras as the
 * discharge summary listener: a fixed hospital code, then the mobile number and CR number from the
 * fragment's session.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.eVisit.eVisitRequestList;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class EVisitRequestClickListener implements View.OnClickListener {
    public final PatientHomeFragment patientHome;

    public EVisitRequestClickListener(PatientHomeFragment patientHome) {
        this.patientHome = patientHome;
    }

    @Override
    public void onClick(View v) {
        PatientHomeFragment home = this.patientHome;
        Intent intent = new Intent(home.getActivity(), eVisitRequestList.class);
        Boolean flag = AppConstants.flag;
        // The extra keys hospcode, mobileno and crno must match the names that the receiving
        // activity reads.
        intent.putExtra("hospcode", "23921");
        intent.putExtra("mobileno", home.session.getMobileNo());
        intent.putExtra("crno", home.session.getCrNo());
        home.startActivity(intent);
    }
}

/*
 * Opens the scanner department screen for one patient row when that row's view is clicked. It
 * joins the record's CR number, patient name, department code and visit number with '^' after a
 * fixed leading token and stores the result on the adapter. The same string is passed as the
 * "deptValue" argument of a new ScannerDeptFragment, which replaces the container.
 */
package com.lanrano.aiimsgeneric.prescriptionscanner.adapters;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.lanrano.aiimsgeneric.patientprescriptionscanner.adapters.PatientAdapter;
import com.lanrano.aiimsgeneric.prescriptionscanner.fragments.ScannerDeptFragment;
import com.lanrano.aiimsgeneric.prescriptionscanner.model.PrescriptionModel;
import com.karumi.dexter.R;

public final class PrescriptionDetailClickListener implements View.OnClickListener {
    public final PatientAdapter adapter;
    /**
     * Fixed when the listener is created; the click reads whatever record is at this index in
     * items at that moment.
     */
    public final int position;

    public PrescriptionDetailClickListener(PatientAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View it) {
        PatientAdapter outer = this.adapter;
        int position = this.position;
        // For CR 101, name Ravi, department 5 and visit 2 this gives hello^101^Ravi^5^2.
        outer.deptValue = "hello^" + ((PrescriptionModel)outer.items.get(position)).crNo + "^"
                + ((PrescriptionModel)outer.items.get(position)).patientName + "^"
                + ((PrescriptionModel)outer.items.get(position)).deptCode + "^"
                + ((PrescriptionModel)outer.items.get(position)).visitNo;

        Fragment fragment = new ScannerDeptFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deptValue", (String)outer.deptValue);
        fragment.setArguments(bundle);
        ((Activity)outer.context).getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();

    }
}

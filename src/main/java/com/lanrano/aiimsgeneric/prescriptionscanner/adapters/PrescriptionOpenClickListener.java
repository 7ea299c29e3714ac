/*
 * Opens the prescription capture screen for one patient row when that row's view is clicked. It
 * joins eleven fields of the record with '^' in a fixed order and stores the result on the
 * adapter. The same string is passed as the "deptValue" argument of a new
 * PrescriptionCaptureFragment, which replaces the container.
 */
package com.lanrano.aiimsgeneric.prescriptionscanner.adapters;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.lanrano.aiimsgeneric.patientprescriptionscanner.adapters.PatientAdapter;
import com.lanrano.aiimsgeneric.prescriptionscanner.fragments.PrescriptionCaptureFragment;
import com.lanrano.aiimsgeneric.prescriptionscanner.model.PrescriptionModel;
import com.karumi.dexter.R;

public final class PrescriptionOpenClickListener implements View.OnClickListener {
    public final PatientAdapter adapter;
    /**
     * Fixed when the listener is created; the click reads whatever record is at this index in
     * items at that moment.
     */
    public final int position;

    public PrescriptionOpenClickListener(PatientAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View it) {
        PatientAdapter outer = this.adapter;
        int position = this.position;
        // The record's fields are joined with '^' and handed to the capture screen
        outer.deptValue = ((PrescriptionModel)outer.items.get(position)).crNo + "^"
                + ((PrescriptionModel)outer.items.get(position)).deptCode + "^"
                + ((PrescriptionModel)outer.items.get(position)).unitCode + "^"
                + ((PrescriptionModel)outer.items.get(position)).patientName + "^"
                + ((PrescriptionModel)outer.items.get(position)).episodeCode + "^"
                + ((PrescriptionModel)outer.items.get(position)).visitNo + "^"
                + ((PrescriptionModel)outer.items.get(position)).hospCode + "^"
                + ((PrescriptionModel)outer.items.get(position)).deptName + "^"
                + ((PrescriptionModel)outer.items.get(position)).unitName + "^"
                + ((PrescriptionModel)outer.items.get(position)).gender + "^"
                + ((PrescriptionModel)outer.items.get(position)).visitDate;

        // NextClickListener splits the capture fragment's deptValue on '^' and takes part 0 as the
        // CR number, so crNo has to stay first in the order above. Eleven fields give ten
        // separators, for example 101^5^3^...^visitDate.
        Fragment fragment = new PrescriptionCaptureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deptValue", (String)outer.deptValue);
        fragment.setArguments(bundle);
        ((Activity)outer.context).getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();

    }
}

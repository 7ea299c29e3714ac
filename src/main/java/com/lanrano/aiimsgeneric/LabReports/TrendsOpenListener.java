/*
 * Click handler that replaces the container content with a new MyReportsFragment, built with the
 * argument 0, through the given fragment's framework fragment manager.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.view.View;

import android.app.Fragment;

import com.lanrano.aiimsgeneric.LabReports.Trends.MyReportsFragment;
import com.karumi.dexter.R;

public final class TrendsOpenListener implements View.OnClickListener {

    public final DoctorReportListFragment fragment;
    public TrendsOpenListener(DoctorReportListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        Fragment frag = new MyReportsFragment(0);
        // No back-stack entry is added, so Back does not return to the replaced fragment.
        fragment.getFragmentManager().beginTransaction().replace(R.id.container, frag).commit();

    }

}

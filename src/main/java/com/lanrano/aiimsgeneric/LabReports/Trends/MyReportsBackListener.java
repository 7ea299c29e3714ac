/*
 * Back-button handler for the reports screen. On click it replaces whatever fills the container
 * view with a new DoctorReportListFragment, using the owning fragment's FragmentManager. The
 * transaction adds no back-stack entry, so system Back does not return to the reports screen.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;

import com.lanrano.aiimsgeneric.LabReports.DoctorReportListFragment;
import com.karumi.dexter.R;

public final class MyReportsBackListener implements View.OnClickListener {
    public final MyReportsFragment fragment;

    public MyReportsBackListener(MyReportsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DoctorReportListFragment labReportsListFragment = new DoctorReportListFragment();
        FragmentManager fragmentManager = this.fragment.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, labReportsListFragment);
        fragmentTransaction.commit();
    }
}

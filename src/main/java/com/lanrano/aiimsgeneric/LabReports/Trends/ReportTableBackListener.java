/*
 * Back-button handler for the report table. On click it replaces the container's fragment with a
 * fresh MyReportsFragment, which queues both of its requests again when its view is created. No
 * back-stack entry is added.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.view.View;

import com.karumi.dexter.R;

public final class ReportTableBackListener implements View.OnClickListener {
    public final ReportTableFragment fragment;

    public ReportTableBackListener(ReportTableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        MyReportsFragment myReportsFragment = new MyReportsFragment(0);
        FragmentManager fragmentManager = this.fragment.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, myReportsFragment);
        fragmentTransaction.commit();
    }
}

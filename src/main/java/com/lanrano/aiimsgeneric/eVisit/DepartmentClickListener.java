/*
 * Click handler bound at bind time to one row's item. A tap calls onDepartmentSelected on the host
 * with exactly that item and never reads the view.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;

/** A tap on a department row: the host is told which department. */
public final class DepartmentClickListener implements View.OnClickListener {
    public final DepartmentListHost host;
    public final AppointmentItem item;

    public DepartmentClickListener(DepartmentListHost host, AppointmentItem item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        host.onDepartmentSelected(item);
    }
}

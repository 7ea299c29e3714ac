/*
 * Dialog handler that treats every kind alike. It dismisses the notice, hides the activity's
 * progress card and shows the department type group again so the user can choose once more.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.content.DialogInterface;

/**
 * OK of the eVisit notices: 0 outside the hospital premises, 1 a visit not allowed today,
 * 2 today is a holiday. Each closes the notice and leaves the department list usable.
 */
public final class DialogOkClickListener implements DialogInterface.OnClickListener {
    public final eVisitDeptUnitList activity;
    public final int kind;

    public DialogOkClickListener(eVisitDeptUnitList activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.progressCard.setVisibility(android.view.View.GONE);
        activity.departmentTypeGroup.setVisibility(android.view.View.VISIBLE);
    }
}

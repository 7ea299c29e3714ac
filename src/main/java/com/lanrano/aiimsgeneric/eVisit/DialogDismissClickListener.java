/*
 * Click listener that closes the owning eVisitDeptUnitList's bottom sheet. The variant is stored,
 * but every value, 0 or otherwise, leads to the same dismiss call.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int variant;
    public final eVisitDeptUnitList owner;

    public DialogDismissClickListener(eVisitDeptUnitList eVisitdeptunitlist, int variant) {
        this.variant = variant;
        this.owner = eVisitdeptunitlist;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                this.owner.bottomSheet.dismiss();
                return;
            default:
                this.owner.bottomSheet.dismiss();
                return;
        }
    }
}

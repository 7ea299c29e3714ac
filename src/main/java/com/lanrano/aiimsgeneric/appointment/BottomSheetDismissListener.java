/*
 * Closes the bottom sheet it was built with when its view is clicked. The type given at
 * construction picks a branch, but type 0 and every other type do the same thing: each reads a
 * flag constant and dismisses the sheet.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.lanrano.aiimsgeneric.payment.TransactionHistory;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetDismissListener implements View.OnClickListener {
    public final int type;
    public final BottomSheetDialog sheet;

    public BottomSheetDismissListener(BottomSheetDialog sheet, int type) {
        this.type = type;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i = OPDAppointmentSlotSelectionActivity.NO_FLAG;
                AppCompatDialog sheet = this.sheet;
                sheet.dismiss();
                break;
            default:
                i = TransactionHistory.DEFAULT_MODE;
                 sheet = this.sheet;
                sheet.dismiss();
                break;
        }
    }
}

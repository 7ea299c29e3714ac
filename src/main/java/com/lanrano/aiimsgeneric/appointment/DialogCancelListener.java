/*
 * Responds to a dialog being cancelled and picks a branch from the type given at construction.
 * Type 0 reads the NO_FLAG constant of OPDAppointmentSlotSelectionActivity, and any other type
 * reads the static slotButton of TeleAppointmentSlotSelectionActivity.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.content.DialogInterface;
import android.widget.Button;

import com.lanrano.aiimsgeneric.teleconsultency.TeleAppointmentSlotSelectionActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final int type;

    public DialogCancelListener(int type) {
        this.type = type;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.type) {
            case 0:
                int i = OPDAppointmentSlotSelectionActivity.NO_FLAG;
                break;
            default:
                Button button = TeleAppointmentSlotSelectionActivity.slotButton;
                break;
        }
    }
}

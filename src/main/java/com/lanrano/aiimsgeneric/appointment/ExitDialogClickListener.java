/*
 * Handles a dialog button for an OPDAppointmentSlotSelectionActivity reached through the host's
 * b_2 field. Type 0 finishes that activity, and any other type calls loadCalendar on it. b_2 must
 * hold an OPDAppointmentSlotSelectionActivity, or the cast throws ClassCastException on the click.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.content.DialogInterface;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final com.google.mlkit.common.sdkinternal.b host;

    public ExitDialogClickListener(com.google.mlkit.common.sdkinternal.b host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.type) {
            case 0:
                OPDAppointmentSlotSelectionActivity slotActivity = (OPDAppointmentSlotSelectionActivity) this.host.b_2;
                slotActivity.finish();
                break;
            default:
                slotActivity = (OPDAppointmentSlotSelectionActivity) this.host.b_2;
                int i2 = OPDAppointmentSlotSelectionActivity.NO_FLAG;
                slotActivity.loadCalendar();
                break;
        }
    }
}

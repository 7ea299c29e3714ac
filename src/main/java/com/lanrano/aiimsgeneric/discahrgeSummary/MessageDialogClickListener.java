/*
 * Shows the tapped discharge item's message in an alert dialog built on the holder's context. The
 * OK button is handled by a DialogClickHandler created from this listener with variant 8.
 */
package com.lanrano.aiimsgeneric.discahrgeSummary;

import android.app.AlertDialog;
import android.view.View;

import com.lorrovia.atompaynetzsdk.DialogClickHandler;
import com.lanrano.aiimsgeneric.appointment.adapter.AppointmentSlotAdapter;

public final class MessageDialogClickListener implements View.OnClickListener {
    public final AppointmentSlotAdapter holder;
    public final DischargeSummaryItem item;

    public MessageDialogClickListener(AppointmentSlotAdapter holder, DischargeSummaryItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.holder.context);
        builder.setMessage(item.message);
        // The dialog is cancelable, so the back key closes it without running the OK handler.
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new DialogClickHandler(this, 8));
        builder.create().show();
    }
}

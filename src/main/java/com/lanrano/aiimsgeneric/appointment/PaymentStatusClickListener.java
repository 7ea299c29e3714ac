/*
 * Handles the buttons of a bottom sheet on the payment status screen. Type 0 sets the activity's
 * paymentType to "2" and closes the sheet, so the user stays on the payment status screen. Type 1
 * and every other type close the sheet, open PatientDrawerHomeActivity with a fixed set of intent
 * flags and finish the payment status activity.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PaymentStatusClickListener implements View.OnClickListener {
    public final int type;
    public final PaymentStatusActivity activity;
    public final BottomSheetDialog sheet;

    public PaymentStatusClickListener(PaymentStatusActivity activity, BottomSheetDialog sheet, int type) {
        this.type = type;
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PaymentStatusActivity statusActivity = this.activity;
                AppCompatDialog dialog = this.sheet;
                // Stored on the activity before the sheet closes, so later steps on that screen
                // see payment type "2".
                statusActivity.paymentType = "2";
                dialog.dismiss();
                break;
            case 1:
                statusActivity = this.activity;
                dialog = this.sheet;
                int i = PaymentStatusActivity.DEFAULT_FLAG;
                dialog.dismiss();
                Intent intent = new Intent(statusActivity, PatientDrawerHomeActivity.class);
                // The same fixed flag value is used in both branches that go home.
                intent.addFlags(335544320);
                statusActivity.startActivity(intent);
                // Finishing after the new activity starts removes the payment status screen, so
                // Back from the home screen does not return to it.
                statusActivity.finish();
                break;
            default:
                statusActivity = this.activity;
                dialog = this.sheet;
                i = PaymentStatusActivity.DEFAULT_FLAG;
                dialog.dismiss();
                Intent intent2 = new Intent(statusActivity, PatientDrawerHomeActivity.class);
                intent2.addFlags(335544320);
                statusActivity.startActivity(intent2);
                statusActivity.finish();
                break;
        }

    }
}

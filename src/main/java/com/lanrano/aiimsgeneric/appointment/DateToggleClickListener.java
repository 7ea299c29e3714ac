/*
 * Switches the highlight between two date views when one is tapped and records the choice in a
 * shared AtomicBoolean. Type 0 selects dateView and sets the flag to false, and any other type
 * selects altView and sets it to true, so the flag is true exactly when altView's date is chosen.
 * Selection is shown by swapping the background drawables and moving the "right" drawable to the
 * end of the chosen view. The AtomicBoolean is held by reference, so any code holding the same
 * instance sees the new choice as soon as the click is handled.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanrano.aiimsbhopal.R;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DateToggleClickListener implements View.OnClickListener {
    public final int type;
    public final OPDAppointmentSlotSelectionActivity activity;
    public final AtomicBoolean selected;
    public final TextView dateView;
    public final TextView altView;

    public DateToggleClickListener(OPDAppointmentSlotSelectionActivity activity, AtomicBoolean selected, TextView dateView, TextView altView, int type) {
        this.type = type;
        this.activity = activity;
        this.selected = selected;
        this.dateView = dateView;
        this.altView = altView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                int i2 = OPDAppointmentSlotSelectionActivity.NO_FLAG;
                OPDAppointmentSlotSelectionActivity slotActivity = this.activity;
                AtomicBoolean selected = this.selected;
                TextView dateView = this.dateView;
                TextView altView = this.altView;
                // False stands for dateView being the chosen date.
                selected.set(false);
                dateView.setBackgroundResource(R.drawable.selected_date_bacground);
                altView.setBackgroundResource(R.drawable.default_option);
                // The right-side drawable marks the chosen view and is cleared on the other one in
                // the next step, so only one view shows it at a time.
                dateView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(slotActivity, R.drawable.right), null);
                altView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            default:
                i2 = OPDAppointmentSlotSelectionActivity.NO_FLAG;
                 slotActivity = this.activity;
                 selected = this.selected;
                 dateView = this.dateView;
                 altView = this.altView;
                // True stands for altView being the chosen date; the drawing steps below mirror
                // case 0 with the two views swapped.
                selected.set(true);
                dateView.setBackgroundResource(R.drawable.default_option);
                altView.setBackgroundResource(R.drawable.selected_date_bacground);
                altView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(slotActivity, R.drawable.right), null);
                dateView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
        }
    }
}

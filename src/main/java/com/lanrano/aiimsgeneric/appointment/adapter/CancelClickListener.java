/*
 * Answers a cancel tap with a single long toast. It builds the toast from the tapped view's own
 * context, so it holds no activity.
 */
package com.lanrano.aiimsgeneric.appointment.adapter;

import android.view.View;
import android.widget.Toast;

/**
 * The cancel button of a booked appointment. The app offers no cancel request of its own: the
 * patient is told to cancel at the hospital.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final int kind;

    public CancelClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(view.getContext(), "Please contact the hospital registration counter to cancel the appointment.", Toast.LENGTH_LONG).show();
    }
}

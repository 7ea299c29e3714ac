/*
 * Turns taps on RecyclerView rows into selections, in one of two modes fixed by the constructor.
 * Each constructor stores a callback and builds a GestureDetector around a TouchGestureListener
 * whose onSingleTapUp returns true. As a result, onInterceptTouchEvent acts only when a single tap
 * completes over a child. Mode 0 drives the reschedule screen directly, and mode 1 forwards the
 * adapter position to an ItemSelectionListener. Events are never intercepted, so the list still
 * scrolls and its children still receive touches.
 */
package com.lanrano.aiimsgeneric.appointment.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.appointment.AppointmentRescheduleActivity;
import com.lanrano.aiimsgeneric.teleconsultency.model.DateOption;
import com.lanrano.aiimsgeneric.teleconsultency.adapter.ItemSelectionListener;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    public final GestureDetector gestureDetector;
    /**
     * Holds either the mode-0 handler or an ItemSelectionListener; mode decides which cast
     * onInterceptTouchEvent applies, so the two must be set together.
     */
    public final Object callback;

    public final int mode;

    /**
     * Mode 0: the handler's b_2 field must hold an AppointmentRescheduleActivity, because the tap
     * handling casts it to that type.
     */
    public RecyclerTouchListener(Context c, com.google.mlkit.common.sdkinternal.b slotHandler) {
        this.mode = 0;
        this.callback = slotHandler;
        this.gestureDetector = new GestureDetector(c, new TouchGestureListener(this, 0));

    }

    public RecyclerTouchListener(Context c, ItemSelectionListener itemSelectionListener) {
        this.mode = 1;
        this.callback = itemSelectionListener;
        this.gestureDetector = new GestureDetector(c, new TouchGestureListener(this, 1));
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        // Both branches first find the child under the touch point; a touch on empty space between
        // rows does nothing.
        switch (this.mode) {
            case 0: {
                View view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (view != null) {
                    com.google.mlkit.common.sdkinternal.b slotHandler = (com.google.mlkit.common.sdkinternal.b) this.callback;
                    // The detector is fed only events that land on a child. Because mode 0 makes
                    // onSingleTapUp return true, it reports true only on the up event of a single
                    // tap, and down, move and scroll events pass by.
                    if (slotHandler != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                        int position = recyclerView.getChildAdapterPosition(view);
                        AppointmentRescheduleActivity activity = (AppointmentRescheduleActivity) slotHandler.b_2;
                        // The tapped row's adapter position indexes dateList directly, so dateList
                        // must list the same dates in the same order as the adapter shown in this
                        // RecyclerView.
                        DateOption slot = activity.dateList.get(position);
                        activity.dateTextView.setText(slot.label);
                        String bookedDate = activity.myAppointmentDetails.dateTime;
                        String date = slot.date;
                        // The current appointment date cannot be chosen again
                        if (date.equalsIgnoreCase(bookedDate)) {
                            // Instead of loading slots, hides the slot area and shows the refusal
                            // message, the booked department and a thumbs-down image.
                            activity.slotLayout.setVisibility(View.GONE);
                            activity.tvDepartment.setText(activity.myAppointmentDetails.department);
                            activity.slotMessageTextView.setText("Appointment is already booked for the selected date. Please select another date to reschedule the appointment.");
                            activity.slotStatusImageView.setBackgroundResource(R.drawable.thumbs_down);
                        } else {
                            // Any other date triggers a slot lookup for that date in the
                            // activity's current unit.
                            activity.loadSlots(date, activity.unitCode);
                        }
                    }
                }
                // Returning false leaves the gesture to the RecyclerView, so scrolling and child
                // clicks keep working; the selection has already been acted on above.
                return false;
            }
            default: {
                View view = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (view != null) {
                    ItemSelectionListener itemSelectionListener = (ItemSelectionListener) this.callback;
                    if (itemSelectionListener != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                        // Passes the raw adapter position; the listener decides what that index
                        // refers to.
                        itemSelectionListener.onItemSelected(recyclerView.getChildAdapterPosition(view));
                    }
                }
                return false;


            }

        }


    }
}

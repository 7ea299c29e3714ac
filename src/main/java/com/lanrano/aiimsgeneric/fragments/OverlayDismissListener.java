/*
 * Touch listener that, on any touch of its view, hides the given overlay layout and shows the
 * action button.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

// Handles touch events for the overlay
public final class OverlayDismissListener implements View.OnTouchListener {
    public final RelativeLayout overlay;
    public final Button actionButton;

    public OverlayDismissListener(RelativeLayout overlay, Button actionButton) {
        this.overlay = overlay;
        this.actionButton = actionButton;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        overlay.setVisibility(View.GONE); // Hide the overlay
        actionButton.setVisibility(View.VISIBLE);
        // Returning false leaves the event unconsumed, so the touched field still takes focus.
        return false;
    }
}

/*
 * Picks one of the viewer's three image views from its currentPage and adds a quarter turn to that
 * view's current rotation.
 */
package com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments;

import android.view.View;
import android.widget.ImageView;

/**
 * Rotate button of the prescription view: turns the page being shown by a quarter turn.
 */
public final class RotateClickListener implements View.OnClickListener {
    public final ViewPrescriptionFragment viewer;

    public RotateClickListener(ViewPrescriptionFragment viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(View view) {
        ImageView image;
        if (viewer.currentPage == 2) {
            image = viewer.imageView2;
        } else if (viewer.currentPage == 3) {
            image = viewer.imageView3;
        } else {
            image = viewer.imageView1;
        }
        // The modulo keeps the angle within 0 to 270: from 270, 270 + 90 = 360 wraps to 0.
        image.setRotation((image.getRotation() + 90f) % 360f);
    }
}

/*
 * Click listener that calls UserProfileFragment.startCapture and, if that throws any exception,
 * shows a short toast asking for camera and storage permissions instead of opening the camera.
 */
package com.lanrano.aiimsgeneric.fragments;

import android.view.View;
import android.widget.Toast;

public final class PermissionRequestListener implements View.OnClickListener {
    public final UserProfileFragment fragment;

    public PermissionRequestListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            UserProfileFragment.startCapture(fragment);
        } catch (Exception e) {
            // Show a permissions hint if capturing fails
            Toast.makeText(fragment.getActivity(),
                            "Please grant camera and storage permissions.", Toast.LENGTH_SHORT)
                    .show();
        }
    }
}

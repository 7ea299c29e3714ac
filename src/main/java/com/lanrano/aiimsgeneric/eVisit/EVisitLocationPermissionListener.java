/*
 * Asks for fine location permission when its view is clicked, using request code 0, so the
 * activity's permission callback receives the answer under that code.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

public final class EVisitLocationPermissionListener implements View.OnClickListener {
    public final Activity activity;

    public EVisitLocationPermissionListener(Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0);
    }
}

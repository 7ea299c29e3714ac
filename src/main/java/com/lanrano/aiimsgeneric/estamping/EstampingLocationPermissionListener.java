/*
 * Snackbar action that asks again for fine location permission with request code 0, the code
 * EstampingActivity.onRequestPermissionsResult checks for.
 */
package com.lanrano.aiimsgeneric.estamping;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

public final class EstampingLocationPermissionListener implements View.OnClickListener {

  public final Activity activity;

  public EstampingLocationPermissionListener(Activity activity) {
	this.activity = activity;
  }

  public void onClick(View v) {
	ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0);
  }
}

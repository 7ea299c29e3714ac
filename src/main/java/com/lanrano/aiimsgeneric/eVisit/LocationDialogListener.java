/*
 * Handles a location-dialog button according to the action code given at construction. Code 0
 * opens the location settings screen and keeps the activity running. Code 1 cancels the dialog and
 * finishes the activity. Any other code dismisses the dialog and finishes.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.content.DialogInterface;
import android.content.Intent;

public final class LocationDialogListener implements DialogInterface.OnClickListener {

  public final int action;
  public final eVisitRequestList activity;

  public LocationDialogListener(eVisitRequestList activity, int action) {
	this.action = action;
	this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which) {
	eVisitRequestList activity = this.activity;
	switch (action) {
	  case 0:
		activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
		break;
	  case 1:
		dialog.cancel();
		activity.finish();
		break;
	  default:
		dialog.dismiss();
		activity.finish();
		break;
	}
  }
}

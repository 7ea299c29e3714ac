/*
 * Handles dialog buttons for EstampingActivity according to an action code. Codes 0, 1 and 2 each
 * cancel the dialog, open LoginMainScreenActivity and finish the activity. Code 3 opens the
 * location settings and leaves the dialog and activity as they are. Any other code, including 4
 * used for Denied, cancels the dialog and finishes the activity.
 */
package com.lanrano.aiimsgeneric.estamping;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.LoginMainScreenActivity;

public final class EstampingDialogListener implements DialogInterface.OnClickListener {

  public final int action;
  public final EstampingActivity activity;

  public EstampingDialogListener(EstampingActivity activity, int action) {
	this.action = action;
	this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which) {
	EstampingActivity activity = this.activity;
	switch (action) {
	  case 0:
		dialog.cancel();
		Intent intent = new Intent(activity, LoginMainScreenActivity.class);
		activity.startActivity(intent);
		activity.finish();
		break;
	  case 1:
		dialog.cancel();
		intent = new Intent(activity, LoginMainScreenActivity.class);
		activity.startActivity(intent);
		activity.finish();
		break;
	  case 2:
		dialog.cancel();
		intent = new Intent(activity, LoginMainScreenActivity.class);
		activity.startActivity(intent);
		activity.finish();
		break;
	  case 3:
		intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
		activity.startActivity(intent);
		break;
	  default:
		dialog.cancel();
		activity.finish();
		break;
	}
  }
}

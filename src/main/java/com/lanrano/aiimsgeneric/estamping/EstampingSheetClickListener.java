/*
 * Closes the message sheet from showMessageSheet. It clears the activity's paymentRef, cancels the
 * sheet and finishes the activity; this is the only way that non-cancelable sheet closes.
 */
package com.lanrano.aiimsgeneric.estamping;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.QMSSlip.QMSSlipActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class EstampingSheetClickListener implements View.OnClickListener {

  public final EstampingActivity activity;
  public final BottomSheetDialog sheet;

  public EstampingSheetClickListener(EstampingActivity activity, BottomSheetDialog sheet) {
	this.activity = activity;
	this.sheet = sheet;
  }

  public void onClick(View v) {
	EstampingActivity activity = this.activity;
	activity.paymentRef = "";
	sheet.cancel();
	Boolean enabled = AppConstants.enabled;
	if ("23921".equals("98926")) {
	  activity.startActivity(new Intent(activity, QMSSlipActivity.class));
	}
	activity.finish();
  }
}

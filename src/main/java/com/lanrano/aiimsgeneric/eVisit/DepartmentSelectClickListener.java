/*
 * Handles a click on a chosen department. If either fine or coarse location permission is granted,
 * it copies the selection's department, unit, reason, payment and visit-number fields into the
 * eVisitRequestList activity, shows the activity's content view and creates or re-triggers the
 * activity's loader. Otherwise it shows a dialog whose buttons use LocationDialogListener actions
 * 0 and 1. The host must be an eVisitRequestList, because it is cast to one.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.app.AlertDialog;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class DepartmentSelectClickListener implements View.OnClickListener {

  public final DepartmentSelectionHost host;
  public final DepartmentSelection selection;

  public DepartmentSelectClickListener(DepartmentSelectionHost host, DepartmentSelection selection) {
	this.host = host;
	this.selection = selection;
  }

  public void onClick(View view) {
	final eVisitRequestList activity = (eVisitRequestList) this.host;
	// 0 is PackageManager.PERMISSION_GRANTED, and either permission is enough.
	if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
	  DepartmentSelection selection = this.selection;
	  activity.deptCode = selection.deptCode;
	  activity.unitCode = selection.unitCode;
	  activity.visitReason = selection.visitReason;
	  activity.isPaid = selection.isPaid;
	  activity.tariffId = selection.tariffId;
	  activity.amountCollected = selection.amountCollected;
	  activity.paymentRef = selection.paymentRefNo;
	  activity.uniqueEvisitNo = selection.uniqueEvisitNo;
	  activity.contentView.setVisibility(View.VISIBLE);
	  // The loader is created on the first granted click and kept on the activity. Later clicks
	  // call a() again only while its flag a is false.
	  if (activity.emojiLoader == null) {
		androidx.emoji2.text.u uVar = new androidx.emoji2.text.u(activity, activity);
		activity.emojiLoader = uVar;
		uVar.a();
		return;
	  }
	  if (!activity.emojiLoader.a) {
		activity.emojiLoader.a();
		return;
	  }
	  return;
	}
	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	builder.setTitle("Location permission");
	builder.setMessage("Please grant Location permission for use this functionality");
	// Action 0 opens the location settings screen, and action 1 cancels the dialog and finishes
	// the activity.
	builder.setPositiveButton("Grant Permission", new LocationDialogListener(activity, 0));
	builder.setNegativeButton("Denied", new LocationDialogListener(activity, 1));
	builder.show();
  }
}

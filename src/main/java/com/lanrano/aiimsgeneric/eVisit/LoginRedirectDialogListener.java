/*
 * Handles a dialog button for an eVisitRequestList reached through the target field of a
 * CallbackHandler. Action 0 starts eVisitRequestList again, passing the hospital code and the
 * session's mobile and CR numbers as extras, then finishes the current instance. Any other action
 * opens LoginMainScreenActivity and finishes. Both branches dismiss the dialog first.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;

public final class LoginRedirectDialogListener implements DialogInterface.OnClickListener {

  public final int action;
  public final com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler host;

  public LoginRedirectDialogListener(com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler host, int action) {
	this.action = action;
	this.host = host;
  }
	
  public final void onClick(DialogInterface dialog, int which) {
	com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler host = this.host;
	switch (action) {
	  case 0:
		dialog.dismiss();
		// The target must be an eVisitRequestList, because it is cast to one on every use.
		Intent intent = new Intent((eVisitRequestList) host.target, eVisitRequestList.class);
		Boolean enabled = AppConstants.enabled;
		intent.putExtra("hospcode", "23921");
		intent.putExtra("mobileno", ((eVisitRequestList) host.target).session.getMobileNo());
		intent.putExtra("crno", ((eVisitRequestList) host.target).session.getCrNo());
		((eVisitRequestList) host.target).startActivity(intent);
		((eVisitRequestList) host.target).finish();
		break;
	  default:
		dialog.dismiss();
		intent = new Intent((eVisitRequestList) host.target, LoginMainScreenActivity.class);
		((eVisitRequestList) host.target).startActivity(intent);
		((eVisitRequestList) host.target).finish();
		break;
	}
  }
}

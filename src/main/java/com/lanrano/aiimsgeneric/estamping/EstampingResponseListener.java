/*
 * Parses the JSON slot reply. On status "1" it stores a transaction number in the activity and
 * passes that number, today's date and the session's patient details to requestSlipTransaction.
 * Any other status shows an error toast. The progress view is hidden before parsing, and parse
 * failures are only printed.
 */
package com.lanrano.aiimsgeneric.estamping;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EstampingResponseListener implements Response.Listener {

  public final EstampingActivity activity;
  public final String crNo;
  public final String patCategory;
  public final String tariffId;
  public final String paymentMode;
  public final String payModeCode;

  public EstampingResponseListener(EstampingActivity activity, String crNo, String patCategory, String tariffId, String paymentMode) {
	this.activity = activity;
	this.crNo = crNo;
	this.patCategory = patCategory;
	this.tariffId = tariffId;
	this.paymentMode = paymentMode;
	// Always "1"; the constructor has no pay-mode argument.
	this.payModeCode = "1";
  }

  @Override
  public final void onResponse(Object response) {
	String crNo = this.crNo;
	String patCategory = this.patCategory;
	String tariffId = this.tariffId;
	String paymentMode = this.paymentMode;
	String payModeCode = this.payModeCode;
	String resStr = (String) response;
	activity.progressView.setVisibility(View.GONE);
	try {
	  JSONObject json = new JSONObject(resStr);

	  if (json.getString("status").equalsIgnoreCase("1")) {
		JSONArray jsonArr = json.getJSONArray("slot_list");
		int k = 0;
		// Each slot overwrites activity.txnId, so only the last slot's HSTNUM_TXN_NO survives. An
		// empty slot_list leaves whatever value was there before.
		while (k < jsonArr.length()) {
		  JSONObject thisObj = jsonArr.getJSONObject(k);
		  activity.txnId = thisObj.getString("HSTNUM_TXN_NO");
		  System.out.println("Request-txnid--------->" + activity.txnId);
		  k++;
		}

		String txnId = activity.txnId;
		// With no transaction number the listener stops silently, without a toast.
		if (txnId == null || txnId.isEmpty()) {
		  return;
		}

		Date c = Calendar.getInstance().getTime();
		// Formats today's date as yyyy-MM-dd in the device's default time zone.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String txnDateNew = df.format(c);

		System.out.println("Request-txndate--------->" + txnDateNew);

		String str = activity.txnId;
		Boolean enabled = AppConstants.enabled;
		String mobileNo = (activity.session.getPatientDetails()).mobileNo;
		// crNo is passed as both the crNo and facilityNo arguments, and the session's CR number
		// fills the patientCrNo argument.
		activity.requestSlipTransaction(str, crNo, crNo, mobileNo, patCategory, txnDateNew, activity.session.getCrNo(), tariffId, paymentMode, payModeCode);
		return;
	  }
	  Toast.makeText(activity, "Error. Please try again later.", Toast.LENGTH_SHORT).show();
	} catch (Exception e3) {
	  e3.printStackTrace();
	}
  }
}

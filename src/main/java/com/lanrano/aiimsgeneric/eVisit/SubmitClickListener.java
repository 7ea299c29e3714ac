/*
 * Submit handler for the eVisit reason form in eVisitDeptUnitList. In both variants it reads the
 * reason field into the owner's reasonText, and stops with a field error and a toast when that
 * text is empty. Variant 0 sets visit mode "0" and passes the registration number, department and
 * unit codes, reason, time slot, amount, a fresh UUID and remarks to the owner's
 * sendPaymentRequest. Any other variant sets mode "1", shows progress, hides the content and
 * queues an eVisit request GET; its RequestResponseListener receives an @-joined extras string.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.RequestErrorListener;
import com.lanrano.aiimsgeneric.RequestResponseListener;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;

import java.util.UUID;

public final class SubmitClickListener implements View.OnClickListener {
    /**
     * 0 takes the payment path; every other value takes the direct request path.
     */
    public final int variant;
    public final eVisitDeptUnitList owner;
    public final EditText reasonInput;

    public SubmitClickListener(eVisitDeptUnitList eVisitdeptunitlist, EditText editText, int i) {
        variant = i;
        this.owner = eVisitdeptunitlist;
        reasonInput = editText;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                EditText editText = this.reasonInput;
                eVisitDeptUnitList eVisitdeptunitlist = this.owner;
                int i = eVisitDeptUnitList.defaultFlag;
                // reasonText is stored on the owner before validation, so even an empty entry
                // overwrites the previous value.
                eVisitdeptunitlist.reasonText = editText.getText().toString();
                Boolean flag = AppConstants.DEBUG;
                // isEmpty only rejects null or ""; text made only of spaces passes and is
                // submitted as it is.
                if (TextUtils.isEmpty(eVisitdeptunitlist.reasonText)) {
                    editText.setError("Please Enter Visit Reason");
                    Toast.makeText(eVisitdeptunitlist, "Please Enter Visit Reason", Toast.LENGTH_LONG).show();
                    return;
                } else if (eVisitdeptunitlist.reasonText != null && !eVisitdeptunitlist.reasonText.equalsIgnoreCase("")) {
                    // A new random UUID is made on each tap, so every submission carries its own
                    // request id.
                    String requestId = UUID.randomUUID().toString();
                    // visitMode is written on the owner's shared details object before the call:
                    // "0" here, "1" in the other branch.
                    eVisitdeptunitlist.details.visitMode = "0";
                    eVisitdeptunitlist.sendPaymentRequest(eVisitdeptunitlist.selectedDept.crNo, eVisitdeptunitlist.details.deptCode, eVisitdeptunitlist.details.unitCode, eVisitdeptunitlist.reasonText, eVisitdeptunitlist.details.timeSlot, eVisitdeptunitlist.details.amount, requestId, "0", eVisitdeptunitlist.remarks, eVisitdeptunitlist.details.visitDate);
                    return;
                } else {
                    return;
                }
            default:
                EditText editText2 = this.reasonInput;
                eVisitDeptUnitList eVisitdeptunitlist2 = this.owner;
                int i2 = eVisitDeptUnitList.defaultFlag;
                eVisitdeptunitlist2.reasonText = editText2.getText().toString();
                Boolean flag2 = AppConstants.DEBUG;
                if (TextUtils.isEmpty(eVisitdeptunitlist2.reasonText)) {
                    editText2.setError("Please Enter Visit Reason");
                    Toast.makeText(eVisitdeptunitlist2, "Please Enter Visit Reason", Toast.LENGTH_LONG).show();
                    return;
                } else if (eVisitdeptunitlist2.reasonText != null && !eVisitdeptunitlist2.reasonText.equalsIgnoreCase("")) {
                    String requestId2 = UUID.randomUUID().toString();
                    // The extras string joins the dept code, unit code, unit name, request id and
                    // reason with @, for example "D1@U2@General@<uuid>@fever". A reason that
                    // contains @ produces extra fields in that string.
                    String extraRequest = eVisitdeptunitlist2.details.deptCode + "@" + eVisitdeptunitlist2.details.unitCode + "@" + eVisitdeptunitlist2.details.unitName + "@" + requestId2 + "@" + eVisitdeptunitlist2.reasonText;
                    System.out.println("Request-extras--------->" + extraRequest);
                    eVisitdeptunitlist2.details.visitMode = "1";
                    String crNo = eVisitdeptunitlist2.selectedDept.crNo;
                    String roomNo = eVisitdeptunitlist2.details.roomNo;
                    String unitName = eVisitdeptunitlist2.details.unitName;
                    String deptName = eVisitdeptunitlist2.details.deptName;
                    // Progress is shown and the content hidden before the request is queued, so
                    // both stay that way while it runs.
                    eVisitdeptunitlist2.progressView.setVisibility(View.VISIBLE);
                    eVisitdeptunitlist2.contentLayout.setVisibility(View.INVISIBLE);
                    // A GET to the request URL with the registration number and a fixed hospcode.
                    // The listener also receives the room number, unit name, extras, mode "1",
                    // department name and variant 2.
                    StringRequest request = new StringRequest(0, AppConstants.EVISIT_REQUEST_URL + crNo + "&hospcode=23921", new RequestResponseListener(eVisitdeptunitlist2, crNo, roomNo, unitName, extraRequest, "1", deptName, 2), new RequestErrorListener(eVisitdeptunitlist2, 2));
                    // Initial timeout of 500 s, with Volley's default retries and backoff.
                    request.setRetryPolicy(new DefaultRetryPolicy(500000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    ResultDispatcher.getInstance(eVisitdeptunitlist2).addToRequestQueue(request);
                    return;
                } else {
                    return;
                }
        }
    }
}

/*
 * Volley listener that waits for the server to accept the payment record before the payment page
 * opens. It carries the patient, amount and transaction values from the caller and hands them to
 * the activity's openPaymentGateway unchanged.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Answer to the "payment initiated" record of an eVisit payment: once the server holds it, the
 * payment page opens for the same transaction.
 */
public final class InitiatePaymentListener implements Response.Listener<String> {
    public final eVisitDeptUnitList activity;
    public final String firstName, lastName, mobileNo, amount, txnId, status, billNumber, crNo, spTransactionId;

    public InitiatePaymentListener(eVisitDeptUnitList activity, String firstName, String lastName, String mobileNo, String amount,
                                   String txnId, String status, String billNumber, String crNo, String spTransactionId) {
        this.activity = activity;
        this.firstName = firstName;
        this.lastName = lastName;
        this.mobileNo = mobileNo;
        this.amount = amount;
        this.txnId = txnId;
        this.status = status;
        this.billNumber = billNumber;
        this.crNo = crNo;
        this.spTransactionId = spTransactionId;
    }

    @Override
    public void onResponse(String response) {
        activity.progressCard.setVisibility(View.GONE);
        try {
            JSONObject body = new JSONObject(response);
            // A missing status counts as "1", so only an explicit other value stops here, showing
            // the server's message.
            if (!"1".equals(body.optString("status", "1"))) {
                Toast.makeText(activity, body.optString("message", "Unable to start the payment."), Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception e) {
            // A body that is not JSON is only logged; control falls through and the payment page
            // still opens.
            e.printStackTrace();
        }
        // The two empty arguments go through blank, and serviceType is read from the activity when
        // the answer arrives, not stored with the listener.
        activity.openPaymentGateway(firstName, lastName, "", "", mobileNo, amount, txnId, activity.serviceType, billNumber);
    }
}

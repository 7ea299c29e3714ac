/*
 * Turns the patient details answer into a payment start. It restores the eVisitDeptUnitList form,
 * reads the contact fields and makes a random order id. It stores name, contact and id in the
 * activity's pending fields. It then opens one of two payment paths with the visit's amount and a
 * description. An answer that is not a JSON object only shows a toast.
 */
package com.lanrano.aiimsgeneric;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.eVisit.eVisitDeptUnitList;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Answer to the eVisit request of a paid visit (kind 2): the server returns the patient's contact
 * details, and the payment page opens with them. payMode "1" is the CCAvenue page, any other the
 * Razorpay checkout.
 */
public final class RequestResponseListener implements Response.Listener<String> {
    public final eVisitDeptUnitList activity;
    public final String crNo;
    public final String roomNo;
    public final String unitName;
    public final String requestExtras;
    public final String payMode;
    public final String deptName;
    public final int kind;

    public RequestResponseListener(eVisitDeptUnitList activity, String crNo, String roomNo, String unitName,
                                   String requestExtras, String payMode, String deptName, int kind) {
        this.activity = activity;
        this.crNo = crNo;
        this.roomNo = roomNo;
        this.unitName = unitName;
        this.requestExtras = requestExtras;
        this.payMode = payMode;
        this.deptName = deptName;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        // Done first so the form is visible again whatever happens below.
        activity.progressView.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
        try {
            JSONObject patient = new JSONObject(response);
            // optString gives "" for a missing key, so absent fields become empty strings instead
            // of exceptions.
            String firstName = patient.optString("firstName");
            String lastName = patient.optString("lastName");
            String address = patient.optString("address");
            String email = patient.optString("email");
            String mobileNo = patient.optString("mobileNo");
            String amount = activity.details.amount;
            // A new random UUID for every answer, so each attempt has its own order id; the second
            // checkout call passes it twice.
            String orderId = UUID.randomUUID().toString();
            // Trimmed so a first name "A" with an empty last name gives "A" rather than "A ".
            activity.pendingName = (firstName + " " + lastName).trim();
            activity.pendingEmail = email;
            activity.pendingPhone = mobileNo;
            activity.pendingAddress = address;
            activity.pendingTxnId = orderId;
            // Only the exact string "1" takes the gateway page; null or any other value goes to
            // the other checkout.
            if ("1".equals(payMode)) {
                activity.openPaymentGateway(firstName, lastName, address, email, mobileNo, amount, orderId,
                        requestExtras, deptName + " (" + unitName + ") Room " + roomNo);
            } else {
                eVisitDeptUnitList.openRazorpayCheckout(activity, activity.pendingName, email, mobileNo, amount,
                        deptName + " (" + unitName + ")", orderId, orderId, crNo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Something went wrong! Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}

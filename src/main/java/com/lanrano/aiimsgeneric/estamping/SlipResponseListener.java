/*
 * Turns the slip status reply into a payment-page launch. The constructor receives the slip's
 * transaction and patient values. onResponse checks the status, copies the transaction, date,
 * amount, tariff and payment mode onto the activity, then launches WebViewActivity through the
 * activity's paymentLauncher. Those activity fields are set before the launch because the result
 * comes back later to the activity, not to this listener.
 */
package com.lanrano.aiimsgeneric.estamping;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.ccavGateway.activity.WebViewActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;

import org.json.JSONObject;

/**
 * Reply of the slip status request: the amount due for the slip transaction. An amount opens the
 * payment page for it (merchant_param4 "eStamping"); the page's result reaches the activity's
 * result callback, which records the payment (postSlipPayment).
 */
public final class SlipResponseListener implements Response.Listener<String> {
    public final EstampingActivity activity;
    public final String txnId, crNo, facilityNo, mobileNo, patCategory, txnDate, patientCrNo, tariffId, paymentMode, payModeCode;

    public SlipResponseListener(EstampingActivity activity, String txnId, String crNo, String facilityNo, String mobileNo,
                                String patCategory, String txnDate, String patientCrNo, String tariffId, String paymentMode,
                                String payModeCode) {
        this.activity = activity;
        this.txnId = txnId;
        this.crNo = crNo;
        this.facilityNo = facilityNo;
        this.mobileNo = mobileNo;
        this.patCategory = patCategory;
        this.txnDate = txnDate;
        this.patientCrNo = patientCrNo;
        this.tariffId = tariffId;
        this.paymentMode = paymentMode;
        this.payModeCode = payModeCode;
    }

    @Override
    public void onResponse(String response) {
        activity.progressView.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject(response);
            // The status must be exactly "1"; a missing status reads as "" and shows the server's
            // msg or the default text.
            if (!"1".equals(json.optString("status"))) {
                Toast.makeText(activity, json.optString("msg", "Error. Please try again later."), Toast.LENGTH_SHORT).show();
                return;
            }
            // An absent amount goes out as "0".
            String amount = json.optString("amount", "0");
            activity.txnId = txnId;
            activity.txnDate = txnDate;
            activity.amountCollected = amount;
            activity.tariffId = tariffId;
            activity.paymentType = paymentMode;
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("access_code", "YOUR_CCAVENUE_ACCESS_CODE");
            intent.putExtra("merchant_id", "YOUR_MERCHANT_ID");
            // order_id and transactionId both carry the slip's txnId. The merchant_param extras
            // carry the patient CR number, the mobile number, the fixed code "23921", the
            // "eStamping" tag and the tariff.
            intent.putExtra("order_id", txnId);
            intent.putExtra("currency", "INR");
            intent.putExtra("amount", amount);
            intent.putExtra("merchant_param1", patientCrNo);
            intent.putExtra("merchant_param2", mobileNo);
            intent.putExtra("merchant_param3", "23921");
            intent.putExtra("merchant_param4", "eStamping");
            intent.putExtra("merchant_param5", tariffId);
            // Redirect and cancel use the same handler URL, so a completed and a cancelled payment
            // both return through one page.
            intent.putExtra("redirect_url", AppConstants.url("HISServices/ccavGateway/ccavResponseHandler.jsp"));
            intent.putExtra("cancel_url", AppConstants.url("HISServices/ccavGateway/ccavResponseHandler.jsp"));
            intent.putExtra("rsa_key_url", AppConstants.url("HISServices/ccavGateway/GetRSA.jsp"));
            intent.putExtra("transactionId", txnId);
            activity.paymentLauncher.launch(intent);
        } catch (Exception e) {
            // A parse failure or a failed launch is logged and shown as the generic error toast.
            e.printStackTrace();
            Toast.makeText(activity, "Error. Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }
}

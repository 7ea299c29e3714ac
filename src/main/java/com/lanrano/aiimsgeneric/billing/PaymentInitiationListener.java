/*
 * Handles the string response Volley returns for a payment initiation request. Mode 0 treats
 * context as TariffBilling and opens the payment gateway for each initiated slot. Any other mode
 * treats it as EstampingActivity, hides its progress view and only reports failures. A status
 * other than "1", or a slot with any other BANK_RESPONSE_STATUS, brings up a cancelable failure
 * dialog whose OK handler is PaymentDialogClickListener or EstampingDialogListener.
 */
package com.lanrano.aiimsgeneric.billing;

import android.app.AlertDialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.lanrano.aiimsgeneric.estamping.EstampingActivity;
import com.lanrano.aiimsgeneric.estamping.EstampingDialogListener;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PaymentInitiationListener implements Response.Listener<String> {
    public final int mode;

    /**
     * This and the crNumber, mobileNumber, hospitalCode and amountValue fields are set at
     * construction and passed to openPaymentGateway in mode 0.
     */
    public final String billingId;
    public final AppCompatActivity context;
    public final String crNumber;
    public final String amountValue;
    public final String mobileNumber;
    public final String hospitalCode;

    /**
     * context must be a TariffBilling when mode is 0 and an EstampingActivity otherwise, or the
     * cast in onResponse throws ClassCastException.
     */
    public PaymentInitiationListener(AppCompatActivity context, String crNo, String mobileNo, String reqno, String hospcode, String billingId, String amount, String remarks, String inrNo, int mode) {
        this.mode = mode;
        this.context = context;
        this.crNumber = crNo;
        this.mobileNumber = mobileNo;
        this.hospitalCode = hospcode;
        this.billingId = billingId;
        this.amountValue = amount;
    }

    @Override
    public final void onResponse(String response) {
        switch (this.mode) {
            case 0: {
                // The cast is outside the try, so a wrong context type escapes onResponse.
                TariffBilling tariffBilling = (TariffBilling) this.context;
                try {
                    JSONObject object = new JSONObject(response);
                    // The status match ignores case; a missing status or slot_list key throws
                    // JSONException, which the catch below takes.
                    if (object.getString("status").equalsIgnoreCase("1")) {
                        JSONArray jsonArray = object.getJSONArray("slot_list");
                        // Each slot is judged on its own. Two initiated slots open the gateway
                        // twice, a mixed list both opens it and shows a failure dialog, and an
                        // empty list does nothing.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (jsonArray.getJSONObject(i).getString("BANK_RESPONSE_STATUS").equalsIgnoreCase("Initiated")) {
                                // The bill details and bill number come from fields of the
                                // activity, not from the response.
                                tariffBilling.openPaymentGateway(this.crNumber, this.mobileNumber, tariffBilling.billDetails, tariffBilling.billNo, this.hospitalCode, this.billingId, this.amountValue);
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(tariffBilling);
                                builder.setMessage("Payment Gateway initiation FAILED. Please try again.");
                                builder.setCancelable(true);
                                builder.setPositiveButton("OK", new PaymentDialogClickListener(tariffBilling, 0));
                                AlertDialog alertpopup = builder.create();
                                alertpopup.show();
                            }
                        }
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(tariffBilling);
                        builder.setMessage("Payment Gateway Initiation FAILED. Please try again.");
                        builder.setCancelable(true);
                        builder.setPositiveButton("OK", new PaymentDialogClickListener(tariffBilling, 1));
                        AlertDialog alertpopup = builder.create();
                        alertpopup.show();
                    }
                } catch (Exception e) {
                    e.fillInStackTrace();
                }
                return;
            }
            default:
                EstampingActivity estampingActivity = (EstampingActivity) this.context;
                // The view is hidden before parsing, so it is cleared even when the response fails
                // to parse.
                estampingActivity.progressView.setVisibility(View.GONE);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status")
                            .equalsIgnoreCase("1")) {
                        JSONArray jsonArray = object.getJSONArray("slot_list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (jsonArray.getJSONObject(i).getString("BANK_RESPONSE_STATUS").equalsIgnoreCase("Initiated")) {
                                // Nothing further to do for an initiated slot
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(estampingActivity);
                                builder.setMessage("Payment Gateway initiation FAILED. Please try again.");
                                builder.setCancelable(true);
                                builder.setPositiveButton("OK", new EstampingDialogListener(estampingActivity, 0));
                                AlertDialog alertpopup = builder.create();
                                alertpopup.show();
                            }
                        }
                        // A status of "1" returns here and skips the failure dialog below.
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(estampingActivity);
                    builder.setMessage("Payment Gateway Initiation FAILED. Please try again.");
                    builder.setCancelable(true);
                    builder.setPositiveButton("OK", new EstampingDialogListener(estampingActivity, 1));
                    AlertDialog alertpopup = builder.create();
                    alertpopup.show();
                    return;
                } catch (Exception e) {
                    // Unlike mode 0, mode 1 prints parse errors to the log.
                    e.printStackTrace();
                    return;
                }
        }
    }
}

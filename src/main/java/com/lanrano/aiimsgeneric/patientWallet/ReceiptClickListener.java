/*
 * Fetches a receipt when a billing-history row is tapped. It stores a fresh UserPreferences in the
 * adapter and takes the row's transaction number. It then passes RECEIPT_URL, that number, the
 * fixed hospital code 23921, the CR number and the adapter's callback value as receipt number to
 * MiscUtils helpers that build the URL. Finally it queues a Volley GET on the adapter's context.
 */
package com.lanrano.aiimsgeneric.patientWallet;

import android.view.View;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.billing.BillingHistoryAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import app.core.util.MiscUtils;

public final class ReceiptClickListener implements View.OnClickListener {
    public final BillingHistoryAdapter billingState;
    public final WalletItem passbookRequest;

    public ReceiptClickListener(BillingHistoryAdapter billingState, WalletItem pr) {
        this.billingState = billingState;
        this.passbookRequest = pr;

    }

    @Override
    public void onClick(View view) {
        billingState.selectedItems = new UserPreferences(billingState.context, 0);
        String kind = passbookRequest.transactionNo;
        Boolean constantType = AppConstants.FLAG;
        // The cast holds because selectedItems was assigned a UserPreferences a few lines up.
        String crNo = ((UserPreferences) billingState.selectedItems).getCrNo();

        // The cast throws ClassCastException if callback holds anything other than a String.
        String receiptNo = (String) billingState.callback;
        StringBuilder receiptUrl = new StringBuilder();
        MiscUtils.appendFour(receiptUrl, AppConstants.RECEIPT_URL, kind,
                "&hospcode=23921&crNo=", crNo);
        StringRequest request = new StringRequest(0, MiscUtils.appendTwoAndGet(
                receiptUrl, "&receiptNo=", receiptNo),
                new androidx.fragment.app.f(12, billingState, kind), new androidx.core.app.g(billingState, 13));
        // 500-second timeout with one retry, doubled for the retry by Volley's multiplier of 1.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(500000, 1, 1f));
        ResultDispatcher.getInstance(billingState.context).addToRequestQueue(request);
    }
}

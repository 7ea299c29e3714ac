/*
 * Records a finished SBI ePay transaction with the hospital server as soon as the return screen is
 * created. onCreate reads the gateway's extras and builds a GET URL from the transaction id, the
 * status and the bank transaction id. It then queues a StringRequest whose success handler,
 * PaymentResponseHandler, receives the activity and every transaction field.
 */
package com.lanrano.aiimsgeneric.sbigateway;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.billing.PaymentResponseHandler;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.RequestQueueHelper;

/**
 * The SBI ePay gateway's return screen: with the gateway's answer in its extras (transStatus, crno,
 * amt, fname, lname, emailId, paymode, banktxnid, txnid, txndate) it has the hospital server record
 * the transaction, then PaymentResponseHandler opens the outcome screen.
 */
public class GatewayWebViewActivity extends AppCompatActivity {
    public String firstName = "", lastName = "", emailId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridelia_gateway);
        // A missing extras bundle is replaced by an empty one, so every getString below falls back
        // to an empty string instead of throwing.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        firstName = extras.getString("fname", "");
        lastName = extras.getString("lname", "");
        emailId = extras.getString("emailId", "");
        String transStatus = extras.getString("transStatus", "");
        String txnId = extras.getString("txnid", "");
        // PAYMENT_STATUS_URL is followed directly by the transaction id, then by the fixed
        // hospital code, the status and the bank transaction id as further query parameters.
        String url = AppConstants.PAYMENT_STATUS_URL + txnId + "&hospcode=23921&responsestatus=" + transStatus
                + "&banktxnid=" + extras.getString("banktxnid", "");
        StringRequest request = new StringRequest(0, url,
                new PaymentResponseHandler(this, transStatus, extras.getString("crno", ""), extras.getString("amt", ""),
                        extras.getString("paymode", ""), extras.getString("banktxnid", ""), txnId, extras.getString("txndate", ""), 1),
                error -> com.lanrano.aiimsgeneric.util.AppUtils.l(this, error));
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        RequestQueueHelper.getInstance(this).addToRequestQueue(request);
    }
}

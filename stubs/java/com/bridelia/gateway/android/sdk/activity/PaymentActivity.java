// Stand-in for the Bridelia payment gateway SDK's checkout screen (the SDK is not served here): no payment can be made,
// so the checkout closes at once and answers unpaid: RESULT_CANCELED with "status" = "ABORTED" and the client's "txnId".
package com.bridelia.gateway.android.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("status", "ABORTED");
        result.putExtra("txnId", getIntent().getStringExtra("clientTxnId"));
        setResult(RESULT_CANCELED, result);
        finish();
    }
}

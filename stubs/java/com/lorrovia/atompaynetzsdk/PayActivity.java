// Stand-in for the Atom payment SDK's checkout screen (the SDK is not served here): it holds the merchant id and the
// encrypted payment data that the SDK posts, but no payment can be made, so it closes at once and answers unpaid
// (RESULT_CANCELED with "status" = "cancelled").
package com.lorrovia.atompaynetzsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    public String merchantId;
    public String encString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        merchantId = getIntent().getStringExtra("merchId");
        encString = getIntent().getStringExtra("encData");
        Intent result = new Intent();
        result.putExtra("status", "cancelled");
        setResult(RESULT_CANCELED, result);
        finish();
    }
}

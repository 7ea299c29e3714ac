// Stand-in for the Bridelia payment gateway SDK's checkout screen (the SDK is not served here): no payment can be made,
// so the checkout closes at once and answers unpaid: RESULT_CANCELED with "status" = "ABORTED" and the client's "txnId".
// encryptRequest() answers every request with an error, as the gateway cannot be reached.
package com.bridelia.gateway.android.sdk.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bridelia.gateway.android.sdk.interfaces.ApiCallback;
import com.bridelia.gateway.android.sdk.models.EncryptModel;

public class PaymentActivity extends AppCompatActivity {
    public static CheckoutConfig checkoutConfig = new CheckoutConfig();
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("status", "ABORTED");
        result.putExtra("txnId", getIntent().getStringExtra("clientTxnId"));
        setResult(RESULT_CANCELED, result);
        finish();
    }

    public static void encryptRequest(EncryptModel model, ApiCallback callback) {
        callback.onError("The payment gateway is not available.", null);
    }

    public static void showProgressDialog(PaymentActivity activity) {
        activity.progressDialog = ProgressDialog.show(activity, null, "Please wait...");
    }

    public void hideLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void handleError(Activity activity, Throwable throwable) {
        Log.w("PaymentSdk", "gateway error", throwable);
    }
}

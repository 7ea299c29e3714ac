// Stand-in for PayU's PayUCheckoutPro (PayU checkout is not served here; the gateway is an outside billing service): opening
// the checkout asks the app for the payment hash as the checkout does, then answers unpaid: onPaymentFailure gets a
// "payuResponse" with status "failure" for the transaction. Only a test's own call to the listener can report it paid.
package com.payu.checkoutpro;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.payu.base.models.ErrorResponse;
import com.payu.base.models.PayUPaymentParams;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class PayUCheckoutPro {
    private PayUCheckoutPro() {
    }

    public static void open(Activity activity, final PayUPaymentParams params, final PayUCheckoutProListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (params == null || params.getTransactionId() == null || params.getAmount() == null) {
                    listener.onError(new ErrorResponse("Transaction id and amount are required."));
                    return;
                }
                // The hash the gateway would check: the payment's fields joined by '|'.
                HashMap<String, String> hashRequest = new HashMap<>();
                hashRequest.put("hashName", "payment_hash");
                hashRequest.put("hashString", params.getTransactionId() + "|" + params.getAmount() + "|"
                        + params.getProductInfo() + "|" + params.getFirstName() + "|" + params.getEmail() + "|||||||||||");
                listener.generateHash(hashRequest, new PayUHashGenerationListener() {
                    @Override
                    public void onHashGenerated(HashMap<String, String> hashes) {
                        // No gateway can take the payment from this device.
                    }
                });
                // Reports failure at once, without waiting for onHashGenerated. The real checkout
                // goes on to its payment screen once the app supplies the hash.
                listener.onPaymentFailure(failure(params));
            }
        });
    }

    private static HashMap<String, Object> failure(PayUPaymentParams params) {
        JSONObject response = new JSONObject();
        try {
            response.put("id", System.currentTimeMillis());
            response.put("status", "failure");
            response.put("txnid", params.getTransactionId());
            response.put("amount", params.getAmount());
            response.put("firstname", params.getFirstName() == null ? "" : params.getFirstName());
            response.put("email", params.getEmail() == null ? "" : params.getEmail());
            response.put("phone", params.getPhone() == null ? "" : params.getPhone());
            response.put("bank_ref_no", "");
            response.put("addedon", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            response.put("mode", "");
            response.put("field9", "Payment not completed: no payment gateway is reachable from this device.");
        } catch (JSONException e) {
            // the keys are fixed; cannot happen
        }
        HashMap<String, Object> result = new HashMap<>();
        result.put("payuResponse", response.toString());
        result.put("merchantResponse", null);
        return result;
    }
}

// Stand-in for Razorpay's Checkout (com.razorpay is not served here; the gateway is an outside billing service): opening a
// checkout answers unpaid. The activity's PaymentResultWithDataListener gets onPaymentError with the order's details and
// no payment id; only a test's own call to the listener can report a payment as paid.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class Checkout {
    /** Error code reported when the payment was not completed. */
    public static final int PAYMENT_CANCELED = 0;
    /** Error code reported for options the checkout cannot use. */
    public static final int INVALID_OPTIONS = 3;

    private static final String PREFS = "com.razorpay.checkout";

    public void open(final Activity activity, final JSONObject options) {
        // An activity that is not a PaymentResultWithDataListener gets no callback at all in this
        // stub; Razorpay's Checkout also reports to an activity that is a PaymentResultListener.
        if (!(activity instanceof PaymentResultWithDataListener)) {
            return;
        }
        final PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        int code = options != null && options.has("amount") ? PAYMENT_CANCELED : INVALID_OPTIONS;
        JSONObject response = new JSONObject();
        try {
            JSONObject error = new JSONObject();
            error.put("code", code == PAYMENT_CANCELED ? "BAD_REQUEST_ERROR" : "INVALID_OPTIONS");
            error.put("description", code == PAYMENT_CANCELED
                    ? "Payment not completed: no payment gateway is reachable from this device."
                    : "Checkout options carry no amount.");
            response.put("error", error);
        } catch (JSONException e) {
            // the keys are fixed; cannot happen
        }
        String orderId = options != null ? options.optString("order_id", null) : null;
        String contact = options != null ? options.optString("prefill.contact", null) : null;
        String email = options != null ? options.optString("prefill.email", null) : null;
        activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("last_contact", contact).putString("last_email", email).apply();
        final PaymentData data = new PaymentData(response, null, orderId, null, contact, email);
        final int errorCode = code;
        final String text = response.toString();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPaymentError(errorCode, text, data);
            }
        });
    }

    /** Forgets the customer details the checkout remembered on this device. */
    public static void clearUserData(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }
}

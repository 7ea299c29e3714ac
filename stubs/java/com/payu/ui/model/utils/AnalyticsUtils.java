// Stand-in for PayU CheckoutPro's AnalyticsUtils (PayU is not served here): the SDK's payment events, written to the debug
// log since no PayU analytics server is reachable.
package com.payu.ui.model.utils;

import android.content.Context;
import android.util.Log;

import com.payu.base.models.PaymentOption;

public final class AnalyticsUtils {
    private AnalyticsUtils() {
    }

    public static void logMakePaymentEvent(Context context, PaymentOption option) {
        Log.d("PayUAnalytics", "make payment: " + option);
    }
}

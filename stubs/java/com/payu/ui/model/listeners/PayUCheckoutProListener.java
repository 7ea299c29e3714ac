// Stand-in for PayU CheckoutPro's PayUCheckoutProListener (PayU checkout is not served here): how the checkout asks the app
// for hashes and reports the outcome of a payment.
package com.payu.ui.model.listeners;

import android.webkit.WebView;

import com.payu.base.models.ErrorResponse;

import java.util.HashMap;

public interface PayUCheckoutProListener {
    void generateHash(HashMap<String, String> map, PayUHashGenerationListener hashGenerationListener);

    void onError(ErrorResponse errorResponse);

    void onPaymentSuccess(Object response);

    void onPaymentFailure(Object response);

    void onPaymentCancel(boolean isTxnInitiated);

    void setWebViewProperties(WebView webView, Object bank);
}

// Stand-in for PayU CheckoutPro's SdkUiInitializer (PayU checkout is not served here): the checkout's link to its payment
// server layer. No PayU server is reachable from this device, so no layer is set.
package com.payu.ui;

import com.payu.base.models.PaymentOption;
import com.payu.checkoutpro.models.PayUCheckoutProConfig;

public final class SdkUiInitializer {
    /** The payment server layer; null here. */
    public static ApiLayer apiLayer;

    private SdkUiInitializer() {
    }

    /** What the checkout asks of its payment server layer. */
    public interface ApiLayer {
        PayUCheckoutProConfig getConfig();

        void deleteSavedOption(PaymentOption option, Object listener);
    }
}

// Stand-in for PayU's PayUCheckoutProConfig (PayU checkout is not served here): checkout settings: whether leaving the
// payment screen asks for confirmation first, and the colour the checkout is drawn in.
package com.payu.checkoutpro.models;

public class PayUCheckoutProConfig {
    private boolean showExitConfirmationOnPaymentScreen = true;
    private String primaryColor;

    public boolean getShowExitConfirmationOnPaymentScreen() {
        return showExitConfirmationOnPaymentScreen;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }
}

// Stand-in for PayU GPay's singleton holder (minified name; PayU is not served here): keeps the callback that hears whether
// the user confirmed or dismissed leaving a Google Pay payment.
package com.payu.gpay.utils;

public enum a_2 {
    SINGLETON;

    /** Hears the user's answer to the leave-payment dialog. */
    public interface BackCallback {
        void onBackApprove();

        void onBackDismiss();
    }

    private BackCallback payUGPayCallback;

    public BackCallback getPayUGPayCallback() {
        return payUGPayCallback;
    }

    public void setPayUGPayCallback(BackCallback callback) {
        this.payUGPayCallback = callback;
    }
}

// Stand-in for PayU UPI SDK's singleton (minified name; PayU is not served here): keeps the callback (f) that hears whether
// the user confirmed or dismissed leaving a UPI payment.
package com.payu.upisdk;

public enum k {
    SINGLETON;

    /** Hears the user's answer to the leave-payment dialog. */
    public interface BackCallback {
        void onBackApprove();

        void onBackDismiss();
    }

    public BackCallback f;
}

// Stand-in for PayU's InternalConfig (PayU checkout is not served here): checkout-wide flags.
package com.payu.base.models;

public final class InternalConfig {
    /** Whether an applied offer is to be dropped when the option changes. */
    public static boolean removeOfferIfNeeded;

    private InternalConfig() {
    }
}

// Stand-in for a PayU CheckoutPro internal helper (minified name; PayU is not served here): the current payment page (a_3)
// and a static back-press handler for a transaction.
package com.payu.checkoutpro.utils;

import com.payu.base.listeners.BaseTransactionListener;
import com.payu.custombrowser.Bank;

public class i {
    /** The payment page now shown, if any. */
    public Bank a_3;

    /** Back pressed without an exit confirmation; there is no SDK payment page here to close. */
    public static void d(BaseTransactionListener listener) {
    }
}

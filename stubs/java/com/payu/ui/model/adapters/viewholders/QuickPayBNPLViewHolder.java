// Stand-in for PayU CheckoutPro's QuickPayBNPLViewHolder (PayU is not served here): a row of the SDK's own quick-pay screen,
// which does not exist on this device; its click handlers have no row to act on.
package com.payu.ui.model.adapters.viewholders;

import android.view.View;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;

public class QuickPayBNPLViewHolder {
    public static void b(QuickPayBNPLViewHolder holder, PaymentMode mode, View view) {
    }

    public static void a(PaymentOption option, QuickPayBNPLViewHolder holder, View view) {
    }
}

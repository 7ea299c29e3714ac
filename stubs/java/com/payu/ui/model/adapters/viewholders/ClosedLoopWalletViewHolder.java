// Stand-in for PayU CheckoutPro's ClosedLoopWalletViewHolder (PayU is not served here): a row of the SDK's own wallet
// screen, which does not exist on this device; its click handlers have no row to act on.
package com.payu.ui.model.adapters.viewholders;

import android.view.View;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.SodexoCardOption;

public class ClosedLoopWalletViewHolder {
    public static void a(SodexoCardOption option, ClosedLoopWalletViewHolder holder, PaymentMode mode, View view) {
    }

    public static void b(SodexoCardOption option, ClosedLoopWalletViewHolder holder, View view) {
    }
}

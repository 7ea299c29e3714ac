// Stand-in for PayU CheckoutPro's QuickPayCardsViewHolder (PayU is not served here): a row of the SDK's own quick-pay
// screen, which does not exist on this device; its click handler has no row to act on.
package com.payu.ui.model.adapters.viewholders;

import android.view.View;

import com.payu.base.models.SavedCardOption;

public class QuickPayCardsViewHolder {
    public static void b(SavedCardOption option, QuickPayCardsViewHolder holder, View view) {
    }
}

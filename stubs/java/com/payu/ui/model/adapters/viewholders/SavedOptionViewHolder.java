// Stand-in for PayU CheckoutPro's SavedOptionViewHolder (PayU is not served here): a row of the SDK's own saved-options
// screen, which does not exist on this device; its click handlers have no row to act on.
package com.payu.ui.model.adapters.viewholders;

import android.view.View;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;

public class SavedOptionViewHolder {
    public static void onOptionClick(PaymentOption option, SavedOptionViewHolder holder, View view) {
    }

    public static void onModeClick(SavedOptionViewHolder holder, PaymentMode mode, View view) {
    }
}

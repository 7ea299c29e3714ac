// Stand-in for PayU CheckoutPro's OtherPaymentOptionsAdapter (PayU is not served here): a list of the SDK's own checkout
// screens, which do not exist on this device; its row click handler has no row to act on.
package com.payu.ui.model.adapters;

import android.view.View;

public class OtherPaymentOptionsAdapter {
    public static class ViewHolder {
        public static void a(ViewHolder holder, OtherPaymentOptionsAdapter adapter, View view) {
        }
    }
}

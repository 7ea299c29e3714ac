// Stand-in for PayU CheckoutPro's TopBankAdapter (PayU is not served here): a list of the SDK's own checkout screens, which
// do not exist on this device; its row click handlers have no row to act on.
package com.payu.ui.model.adapters;

import android.view.View;

public class TopBankAdapter {
    public static class ViewHolder {
        public static void c(ViewHolder holder, TopBankAdapter adapter, View view) {
        }

        public static void a(ViewHolder holder, View row, View view) {
        }
    }
}

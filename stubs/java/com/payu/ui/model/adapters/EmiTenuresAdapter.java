// Stand-in for PayU CheckoutPro's EmiTenuresAdapter (PayU is not served here): a list of the SDK's own checkout screens,
// which do not exist on this device; its row click handler, called from the app's shared click listener, has no row to act on.
package com.payu.ui.model.adapters;

import android.view.View;

public class EmiTenuresAdapter {
    public static class ViewHolder {
        public static void a(EmiTenuresAdapter adapter, ViewHolder holder, View view) {
        }
    }
}

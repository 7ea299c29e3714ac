// Stand-in for PayU CheckoutPro's SearchViewHolder (PayU is not served here): the search row of the SDK's own bank list,
// which does not exist on this device; its click handler has no row to act on.
package com.payu.ui.model.adapters.viewholders;

import android.view.View;

public class SearchViewHolder {
    public static void onSearchClick(SearchViewHolder holder, Object onSearch, View view) {
    }
}

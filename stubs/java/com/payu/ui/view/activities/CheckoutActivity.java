// Stand-in for PayU CheckoutPro's CheckoutActivity (PayU is not served here): the SDK's checkout screen, holding its view
// model (a, also read as viewModel) and the time of the last accepted tap; the screen itself is not part of this app.
package com.payu.ui.view.activities;

import android.app.Activity;

import com.payu.ui.viewmodel.l;

public class CheckoutActivity extends Activity {
    public l a;
    public long lastClickTime;

    public l getViewModel() {
        return a;
    }

    /** A payment option tap was dealt with; nothing is waiting on it here. */
    public void onOptionClickHandled() {
    }
}

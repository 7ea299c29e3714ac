// Stand-in for PayU socket verification's transaction listener (minified name; PayU is not served here): hears that a
// transaction was cancelled and shows a progress dialog while the SDK verifies a payment.
package com.payu.socketverification.socket;

import android.app.Activity;

public interface c {
    void onTranscationCancelled();

    void showProgressDialog(Activity activity);
}

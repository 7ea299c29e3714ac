// Stand-in for a PayU task runnable (minified name; PayU is not served here): the background task the UPI response screen
// starts when the user leaves the payment (kind 8: report the cancellation). No payment server is reachable here, so it
// only drops the screen's pending state.
package com.payu.socketverification.socketclient.engineio.client.transports;

import com.payu.upisdk.upiintent.PaymentResponseUpiSdkActivity;

public class d implements Runnable {
    private final PaymentResponseUpiSdkActivity activity;
    private final int kind;

    public d(PaymentResponseUpiSdkActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

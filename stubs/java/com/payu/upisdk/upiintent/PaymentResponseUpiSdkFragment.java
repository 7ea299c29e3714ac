// Stand-in for PayU UPI SDK's PaymentResponseUpiSdkFragment (PayU is not served here): posts the UPI result to the payment
// server; no UPI result or server is reachable here, so there is nothing to post.
package com.payu.upisdk.upiintent;

public class PaymentResponseUpiSdkFragment {
    public void postToPaytxn() {
    }
}

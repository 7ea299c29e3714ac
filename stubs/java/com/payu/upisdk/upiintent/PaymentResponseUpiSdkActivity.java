// Stand-in for PayU UPI SDK's PaymentResponseUpiSdkActivity (PayU is not served here): the SDK's screen waiting for a UPI
// app's answer; the screen itself is not part of this app.
package com.payu.upisdk.upiintent;

import android.app.Activity;

public class PaymentResponseUpiSdkActivity extends Activity {
}

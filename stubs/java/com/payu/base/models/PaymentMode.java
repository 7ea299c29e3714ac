// Stand-in for PayU's PaymentMode (PayU checkout is not served here): a payment mode the SDK's own lists hold; nothing of it is read by the app.
package com.payu.base.models;

public class PaymentMode {
}

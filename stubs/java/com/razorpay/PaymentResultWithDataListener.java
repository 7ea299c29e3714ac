// Stand-in for Razorpay Checkout's PaymentResultWithDataListener (com.razorpay is not served here): how the checkout reports
// the outcome to the activity that opened it.
package com.razorpay;

public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData);

    void onPaymentError(int errorCode, String response, PaymentData paymentData);
}

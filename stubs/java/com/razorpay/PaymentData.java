// Stand-in for Razorpay Checkout's PaymentData (com.razorpay is not served here): what the checkout knows of one payment
// attempt.
package com.razorpay;

import org.json.JSONObject;

/**
 * Holds the six constructor values as given; each getter returns one, and nothing is derived from
 * the JSON data.
 */
public class PaymentData {
    private final JSONObject data;
    private final String paymentId;
    private final String orderId;
    private final String signature;
    private final String userContact;
    private final String userEmail;

    public PaymentData(JSONObject data, String paymentId, String orderId, String signature, String userContact, String userEmail) {
        this.data = data;
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.signature = signature;
        this.userContact = userContact;
        this.userEmail = userEmail;
    }

    public JSONObject getData() {
        return data;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSignature() {
        return signature;
    }

    public String getUserContact() {
        return userContact;
    }

    public String getUserEmail() {
        return userEmail;
    }
}

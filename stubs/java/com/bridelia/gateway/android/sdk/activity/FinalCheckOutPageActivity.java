// Stand-in for the Bridelia payment gateway SDK's FinalCheckOutPageActivity (the SDK is not served here): the checkout page with the amount being paid.
package com.bridelia.gateway.android.sdk.activity;

public class FinalCheckOutPageActivity extends PaymentActivity {
    public static Double amount = 0d;
    // The SDK's PaymentViewModel of this page.
    public Object paymentViewModel;
}

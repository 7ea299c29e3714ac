// Stand-in for the Bridelia payment gateway SDK's CheckoutConfig (the SDK is not served here): the checkout's settings.
package com.bridelia.gateway.android.sdk.activity;

public class CheckoutConfig {
}

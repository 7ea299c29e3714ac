// Stand-in for the Bridelia payment gateway SDK's PayMode (the SDK is not served here): a payment mode of the merchant.
package com.bridelia.gateway.android.sdk.models;

public class PayMode {
}

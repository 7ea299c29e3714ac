// Stand-in for the Bridelia payment gateway SDK's IntentUpiRequestModel (the SDK is not served here): a UPI intent payment request with its amount.
package com.bridelia.gateway.android.sdk.models;

public class IntentUpiRequestModel {
    private String txnAmount;

    public String getTxnAmount() {
        return txnAmount;
    }
}

// Stand-in for the Bridelia payment gateway SDK's CreditCardResponse (the SDK is not served here): the gateway's answer to a payment, with its error message.
package com.bridelia.gateway.android.sdk.models;

public class CreditCardResponse {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}

// Stand-in for the Bridelia payment gateway SDK's DebitCreditCardInfoResponse (the SDK is not served here): the details of a card number.
package com.bridelia.gateway.android.sdk.models;

public class DebitCreditCardInfoResponse {
}

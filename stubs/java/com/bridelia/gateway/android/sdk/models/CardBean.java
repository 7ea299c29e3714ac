// Stand-in for the Bridelia payment gateway SDK's CardBean (the SDK is not served here): the card of a card payment.
package com.bridelia.gateway.android.sdk.models;

public class CardBean {
    public String cardType;
}

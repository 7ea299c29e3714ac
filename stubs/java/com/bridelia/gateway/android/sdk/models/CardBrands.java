// Stand-in for the Bridelia payment gateway SDK's CardBrands (the SDK is not served here): the card brands the gateway takes.
package com.bridelia.gateway.android.sdk.models;

public class CardBrands {
}

// Stand-in for the Bridelia payment gateway SDK's MerchantInitResponse (the SDK is not served here): the merchant's checkout settings.
package com.bridelia.gateway.android.sdk.models;

public class MerchantInitResponse {
}

// Stand-in for the Bridelia payment gateway SDK's IntentUPIResponseModel (the SDK is not served here): the answer to a UPI intent payment.
package com.bridelia.gateway.android.sdk.models;

public class IntentUPIResponseModel {
}

// Stand-in for the Bridelia payment gateway SDK's EncryptModelResponse (the SDK is not served here): the gateway's encrypted answer.
package com.bridelia.gateway.android.sdk.models;

public class EncryptModelResponse {
}

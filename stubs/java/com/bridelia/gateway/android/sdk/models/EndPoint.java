// Stand-in for the Bridelia payment gateway SDK's EndPoint (the SDK is not served here): the gateway end point of a payment mode.
package com.bridelia.gateway.android.sdk.models;

public class EndPoint {
}

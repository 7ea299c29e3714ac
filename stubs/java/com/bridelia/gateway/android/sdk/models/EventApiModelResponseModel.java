// Stand-in for the Bridelia payment gateway SDK's EventApiModelResponseModel (the SDK is not served here): the answer to an event report.
package com.bridelia.gateway.android.sdk.models;

public class EventApiModelResponseModel {
}

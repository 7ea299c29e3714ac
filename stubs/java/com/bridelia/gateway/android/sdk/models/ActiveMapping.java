// Stand-in for the Bridelia payment gateway SDK's ActiveMapping (the SDK is not served here): the payment mode chosen and its end point.
package com.bridelia.gateway.android.sdk.models;

public class ActiveMapping {
    private PayMode paymode;
    private EndPoint endpoint;

    public PayMode getPaymode() {
        return paymode;
    }

    public EndPoint getEndpoint() {
        return endpoint;
    }
}

// Stand-in for the Bridelia payment gateway SDK's ApiCallback (the SDK is not served here): the answer of one gateway call.
package com.bridelia.gateway.android.sdk.interfaces;

public interface ApiCallback {
    void onSuccess(Object result);

    void onError(String message, Throwable throwable);
}

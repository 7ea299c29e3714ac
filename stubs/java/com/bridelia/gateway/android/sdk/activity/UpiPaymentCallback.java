// Stand-in for the Bridelia payment gateway SDK's UpiPaymentCallback (the SDK is not served here): hands a UPI payment's answer on to the caller.
package com.bridelia.gateway.android.sdk.activity;

import com.bridelia.gateway.android.sdk.interfaces.ApiCallback;
import com.bridelia.gateway.android.sdk.models.IntentUpiRequestModel;

public final class UpiPaymentCallback implements ApiCallback {
    public final IntentUpiRequestModel request;
    // The SDK's IntentUpiViewModel that sent the payment.
    public final Object viewModel;
    public final ApiCallback callback;
    public final int kind;

    public UpiPaymentCallback(IntentUpiRequestModel request, Object viewModel, ApiCallback callback, int kind) {
        this.request = request;
        this.viewModel = viewModel;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(String message, Throwable throwable) {
        callback.onError(message, throwable);
    }
}

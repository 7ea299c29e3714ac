/*
 * Sits between an encryption request and the caller's ApiCallback. A successful result is cast to
 * EncryptModelResponse and forwarded, while an error never reaches the wrapped callback and is
 * handled on the PaymentActivity instead. Both methods act the same for every variant, so the
 * stored variant does not change the outcome.
 */
package com.bridelia.gateway.android.sdk.viewmodels;

import com.bridelia.gateway.android.sdk.activity.PaymentActivity;
import com.bridelia.gateway.android.sdk.interfaces.ApiCallback;
import com.bridelia.gateway.android.sdk.models.EncryptModelResponse;

public final class EncryptCallback implements ApiCallback {
    public final int variant;
    public final ApiCallback callback;
    /**
     * Must be non-null whenever onError runs, because every error path calls hideLoading on it.
     */
    public final PaymentActivity activity;

    public EncryptCallback(ApiCallback apiCallback, PaymentActivity paymentActivity, int variant) {
        this.variant = variant;
        this.callback = apiCallback;
        this.activity = paymentActivity;
    }

    /**
     * Shows what it can on the activity: handleError only when there is a throwable, showMessage
     * only for a non-empty message, and hideLoading every time. Example: onError("", null) only
     * hides the loading state.
     */
    @Override
    public final void onError(String message, Throwable throwable) {
        switch (this.variant) {
            case 0:
                if (throwable != null) {
                    this.activity.handleError(this.activity, throwable);
                }
                if (message != null && message.length() > 0) {
                    this.activity.showMessage(message);
                }
                this.activity.hideLoading();
                return;
            default:
                if (throwable != null) {
                    this.activity.handleError(this.activity, throwable);
                }
                if (message != null && message.length() > 0) {
                    this.activity.showMessage(message);
                }
                this.activity.hideLoading();
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.variant) {
            case 0:
                EncryptModelResponse encryptModelResponse = (EncryptModelResponse) result;
                int variant = this.variant;
                // All three branches make the same forwarding call, whatever the variant.
                if (variant == 0) {
                    this.callback.onSuccess(encryptModelResponse);
                    return;
                } else if (variant != 1) {
                    this.callback.onSuccess(encryptModelResponse);
                    return;
                } else {
                    this.callback.onSuccess(encryptModelResponse);
                    return;
                }
            default:
                EncryptModelResponse encryptModelResponse2 = (EncryptModelResponse) result;
                int variant2 = this.variant;
                if (variant2 == 0) {
                    this.callback.onSuccess(encryptModelResponse2);
                    return;
                } else if (variant2 != 1) {
                    this.callback.onSuccess(encryptModelResponse2);
                    return;
                } else {
                    this.callback.onSuccess(encryptModelResponse2);
                    return;
                }
        }
    }
}

/*
 * Ends the checkout's loading state when a card submit returns, for either kind; the kind and
 * request are stored but neither callback reads them. Both callbacks reach the PaymentActivity
 * through the fragment's host and return early when the fragment has no activity.
 */
package androidx.recyclerview.widget;

import androidx.fragment.app.Fragment;

import com.bridelia.gateway.android.sdk.activity.PaymentActivity;
import com.bridelia.gateway.android.sdk.interfaces.ApiCallback;

/**
 * The gateway SDK's card-payment submit callback that R8 merged into this package, built as
 * (kind, fragment, request): 2 the quick payment screen, 3 the mapped payment mode screen. Either
 * way the reply ends the loading state of the checkout; an error also shows its message there.
 */
public final class m2 implements ApiCallback {
    public final int kind;
    public final Fragment fragment;
    public final Object request;

    public m2(int kind, Fragment fragment, Object request) {
        this.kind = kind;
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void onSuccess(Object result) {
        Object host = fragment.getActivity();
        // A null host casts to null without error, which the null check below relies on.
        PaymentActivity activity = (PaymentActivity) host;
        if (activity != null) {
            activity.hideLoading();
        }
    }

    @Override
    public final void onError(String message, Throwable throwable) {
        Object host = fragment.getActivity();
        PaymentActivity activity = (PaymentActivity) host;
        if (activity == null) {
            return;
        }
        // The throwable is handled before the message is shown, and hideLoading runs last on every
        // path that has an activity, even when both arguments are null or empty.
        if (throwable != null) {
            activity.handleError(activity, throwable);
        }
        if (message != null && message.length() > 0) {
            activity.showMessage(message);
        }
        activity.hideLoading();
    }
}

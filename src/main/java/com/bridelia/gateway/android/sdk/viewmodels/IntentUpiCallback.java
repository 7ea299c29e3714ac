/*
 * Adapts Retrofit replies for an intent UPI request to an ApiCallback. Variant 0 reports a missing
 * body or a transport failure through onError. Any other variant reports both through onSuccess
 * with null, so a caller using that variant must treat a null result as no response. A body that
 * arrives goes to onSuccess, and the call is then passed to b.n.
 */
package com.bridelia.gateway.android.sdk.viewmodels;

import com.google.android.play.core.appupdate.b;
import com.google.gson.Gson;
import com.bridelia.gateway.android.sdk.interfaces.ApiCallback;
import com.bridelia.gateway.android.sdk.models.IntentUPIResponseModel;
import com.bridelia.gateway.android.sdk.models.IntentUpiRequestModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class IntentUpiCallback implements Callback {
    public final int variant;
    public final ApiCallback callback;
    /**
     * Read only when the body is missing, where it is converted to JSON before the outcome is
     * reported.
     */
    public final IntentUpiRequestModel request;

    public IntentUpiCallback(IntentUpiRequestModel intentUpiRequestModel, ApiCallback apiCallback, int variant) {
        this.variant = variant;
        this.request = intentUpiRequestModel;
        this.callback = apiCallback;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.variant) {
            case 0:
                IntentUPIResponseModel intentUPIResponseModel = (IntentUPIResponseModel) response.body();
                if (intentUPIResponseModel != null) {
                    this.callback.onSuccess(intentUPIResponseModel);
                }
                // Reads the body again; a non-null body has already been delivered, so this branch
                // only covers the missing-body case.
                if (response.body() == null) {
                    new Gson().toJson(this.request);
                    b.f(response);
                    this.callback.onError("", (Throwable) null);
                    return;
                }
                // Variant 0 passes only the body here, as the default branch does.
                new Gson().toJson(response.body());
                b.n(call);
                return;
            default:
                IntentUPIResponseModel intentUPIResponseModel2 = (IntentUPIResponseModel) response.body();
                if (intentUPIResponseModel2 != null) {
                    this.callback.onSuccess(intentUPIResponseModel2);
                }
                if (response.body() == null) {
                    new Gson().toJson(this.request);
                    b.f(response);
                    // Here a missing body is delivered as a null success rather than as an error.
                    this.callback.onSuccess((Object) null);
                    return;
                }
                new Gson().toJson(response.body());
                b.n(call);
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.variant) {
            case 0:
                b.m(call, throwable);
                this.callback.onError(String.valueOf(throwable != null ? throwable.getMessage() : null), throwable);
                return;
            default:
                b.m(call, throwable);
                // Transport failures of this variant also arrive as a null success, and the
                // throwable is dropped after b.m receives it.
                this.callback.onSuccess((Object) null);
                return;
        }
    }
}

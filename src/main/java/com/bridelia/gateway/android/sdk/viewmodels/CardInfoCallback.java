/*
 * Adapts Retrofit replies for card lookups and merchant setup to an ApiCallback, with the variant
 * given at construction choosing how the body is cast and what a missing body reports. Variant 0
 * expects CardBrands, 1 a DebitCreditCardInfoResponse, 2 a MerchantInitResponse, and any other
 * value an EventApiModelResponseModel. Retrofit calls onResponse for any HTTP reply and onFailure
 * when no reply arrives, and each path ends in at most one call on the wrapped callback.
 */
package com.bridelia.gateway.android.sdk.viewmodels;

import com.google.android.play.core.appupdate.b;
import com.google.gson.Gson;
import com.bridelia.gateway.android.sdk.interfaces.ApiCallback;
import com.bridelia.gateway.android.sdk.models.CardBrands;
import com.bridelia.gateway.android.sdk.models.DebitCreditCardInfoResponse;
import com.bridelia.gateway.android.sdk.models.EventApiModelResponseModel;
import com.bridelia.gateway.android.sdk.models.MerchantInitResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CardInfoCallback implements Callback {
    /**
     * Fixed per instance; a non-null body of a type other than the one this variant expects fails
     * the cast with ClassCastException before any callback runs.
     */
    public final int variant;
    public final ApiCallback callback;

    public CardInfoCallback(ApiCallback apiCallback, int variant) {
        this.variant = variant;
        this.callback = apiCallback;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.variant) {
            case 0:
                // The default branch ignores a null body. Neither onSuccess nor
                // onError is called, so the caller hears nothing for an error reply.
                CardBrands cardBrands = (CardBrands) response.body();
                if (cardBrands != null) {
                    this.callback.onSuccess(cardBrands);
                    return;
                }
                this.callback.onError("", (Throwable) null);
                return;
            case 1:
                DebitCreditCardInfoResponse debitCreditCardInfoResponse = (DebitCreditCardInfoResponse) response.body();
                if (debitCreditCardInfoResponse != null) {
                    this.callback.onSuccess(debitCreditCardInfoResponse);
                }
                // Reads the body again so that exactly one of onSuccess or onError fires; a null
                // body here reports the card details as invalid.
                if (response.body() == null) {
                    this.callback.onError("The given card details are not valid.", (Throwable) null);
                    return;
                }
                return;
            case 2:
                MerchantInitResponse merchantInitResponse = (MerchantInitResponse) response.body();
                if (merchantInitResponse != null) {
                    this.callback.onSuccess(merchantInitResponse);
                }
                if (response.body() == null) {
                    this.callback.onError("", (Throwable) null);
                    return;
                } else {
                    new Gson().toJson(response.body());
                    b.n(call);
                    return;
                }
            default:
                EventApiModelResponseModel eventApiModelResponseModel = (EventApiModelResponseModel) response.body();
                if (eventApiModelResponseModel != null) {
                    this.callback.onSuccess(eventApiModelResponseModel);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.variant) {
            case 0:
                b.m(call, throwable);
                // String.valueOf turns a missing message into the text "null", so a timeout
                // exception with no message gives onError("null", throwable).
                this.callback.onError(String.valueOf(throwable != null ? throwable.getMessage() : null), throwable);
                return;
            case 1:
                b.m(call, throwable);
                this.callback.onError(String.valueOf(throwable != null ? throwable.getMessage() : null), throwable);
                return;
            case 2:
                b.m(call, throwable);
                this.callback.onError(String.valueOf(throwable.getMessage()), throwable);
                return;
            default:
                // Unlike the numbered variants, this one passes a null message and leaves the
                // cause only in the throwable.
                this.callback.onError((String) null, throwable);
                return;
        }
    }
}

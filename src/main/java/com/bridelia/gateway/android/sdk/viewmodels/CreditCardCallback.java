/*
 * Turns Retrofit replies for card and intent payment submissions into calls on an ApiCallback, and
 * keeps the submitted request alongside. Variants 0 to 5 share one rule: a body goes to onSuccess,
 * and a missing body makes the handler parse the HTTP error body as a CreditCardResponse and
 * report its error message, with a fixed text if that fails. Variants 1 and 2 also hand the call
 * to b.n whatever the body. Any other variant reports a missing body with an empty message and
 * never reads the error body. Every transport failure reaches onError with the throwable's message
 * as text.
 */
package com.bridelia.gateway.android.sdk.viewmodels;

import com.google.android.play.core.appupdate.b;
import com.google.gson.Gson;
import com.bridelia.gateway.android.sdk.interfaces.ApiCallback;
import com.bridelia.gateway.android.sdk.models.CreditCardRequest;
import com.bridelia.gateway.android.sdk.models.CreditCardResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CreditCardCallback implements Callback {
    /**
     * Set by the creator: the payment view model passes 2, and the intent UPI flow passes 6, which
     * falls to the default branch.
     */
    public final int variant;
    public final ApiCallback callback;
    /**
     * Read only on the missing-body paths, where it is converted to JSON before the error is
     * reported.
     */
    public final CreditCardRequest request;

    /**
     * Stores the arguments without checks, so a null callback fails only when a reply or failure
     * arrives, since every path calls it.
     */
    public CreditCardCallback(CreditCardRequest creditCardRequest, ApiCallback apiCallback, int variant) {
        this.variant = variant;
        this.request = creditCardRequest;
        this.callback = apiCallback;
    }

    /**
     * Retrofit calls this for any HTTP status; for a non-2xx reply it leaves body() null and fills
     * errorBody(), which is what the missing-body branches read.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.variant) {
            case 0:
                // The cast is unchecked; a null body passes it and is handled by the missing-body
                // branch.
                CreditCardResponse creditCardResponse = (CreditCardResponse) response.body();
                if (creditCardResponse != null) {
                    this.callback.onSuccess(creditCardResponse);
                }
                // The body is read again instead of reusing the local; a non-null body has already
                // gone to onSuccess, so only one outcome fires.
                if (response.body() == null) {
                    new Gson().toJson(this.request);
                    b.e(response);
                    try {
                        // errorBody().string() consumes the body, so it can be read only once;
                        // Gson maps the JSON onto CreditCardResponse, and getErrorMessage supplies
                        // the onError text.
                        this.callback.onError(((CreditCardResponse) new Gson().fromJson(response.errorBody() != null ? response.errorBody().string() : null, CreditCardResponse.class)).getErrorMessage(), (Throwable) null);
                        return;
                    } catch (Exception e) {
                        this.callback.onError("Something Went Wrong. Please Try Again.", (Throwable) null);
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                CreditCardResponse creditCardResponse2 = (CreditCardResponse) response.body();
                if (creditCardResponse2 != null) {
                    this.callback.onSuccess(creditCardResponse2);
                }
                // Runs before the null check, so b.n receives the call on both the success path
                // and the missing-body path.
                new Gson().toJson(response.body());
                b.n(call);
                // From here the missing-body handling matches variant 0.
                if (response.body() == null) {
                    new Gson().toJson(this.request);
                    b.e(response);
                    try {
                        this.callback.onError(((CreditCardResponse) new Gson().fromJson(response.errorBody() != null ? response.errorBody().string() : null, CreditCardResponse.class)).getErrorMessage(), (Throwable) null);
                        return;
                    } catch (Exception e) {
                        this.callback.onError("Something Went Wrong. Please Try Again.", (Throwable) null);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                CreditCardResponse creditCardResponse3 = (CreditCardResponse) response.body();
                if (creditCardResponse3 != null) {
                    this.callback.onSuccess(creditCardResponse3);
                }
                new Gson().toJson(response.body());
                b.n(call);
                if (response.body() == null) {
                    new Gson().toJson(this.request);
                    b.e(response);
                    try {
                        this.callback.onError(((CreditCardResponse) new Gson().fromJson(response.errorBody() != null ? response.errorBody().string() : null, CreditCardResponse.class)).getErrorMessage(), (Throwable) null);
                        return;
                    } catch (Exception e) {
                        this.callback.onError("Something Went Wrong. Please Try Again.", (Throwable) null);
                        return;
                    }
                } else {
                    return;
                }
            case 3:
                CreditCardResponse creditCardResponse4 = (CreditCardResponse) response.body();
                if (creditCardResponse4 != null) {
                    this.callback.onSuccess(creditCardResponse4);
                }
                if (response.body() == null) {
                    new Gson().toJson(this.request);
                    b.e(response);
                    try {
                        this.callback.onError(((CreditCardResponse) new Gson().fromJson(response.errorBody() != null ? response.errorBody().string() : null, CreditCardResponse.class)).getErrorMessage(), (Throwable) null);
                        return;
                    } catch (Exception e) {
                        this.callback.onError("Something Went Wrong. Please Try Again.", (Throwable) null);
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                CreditCardResponse creditCardResponse5 = (CreditCardResponse) response.body();
                if (creditCardResponse5 != null) {
                    this.callback.onSuccess(creditCardResponse5);
                }
                if (response.body() == null) {
                    new Gson().toJson(this.request);
                    b.e(response);
                    try {
                        this.callback.onError(((CreditCardResponse) new Gson().fromJson(response.errorBody() != null ? response.errorBody().string() : null, CreditCardResponse.class)).getErrorMessage(), (Throwable) null);
                        return;
                    } catch (Exception e) {
                        this.callback.onError("Something Went Wrong. Please Try Again.", (Throwable) null);
                        return;
                    }
                } else {
                    return;
                }
            case 5:
                CreditCardResponse creditCardResponse6 = (CreditCardResponse) response.body();
                if (creditCardResponse6 != null) {
                    this.callback.onSuccess(creditCardResponse6);
                }
                if (response.body() == null) {
                    new Gson().toJson(this.request);
                    b.e(response);
                    try {
                        this.callback.onError(((CreditCardResponse) new Gson().fromJson(response.errorBody() != null ? response.errorBody().string() : null, CreditCardResponse.class)).getErrorMessage(), (Throwable) null);
                        return;
                    } catch (Exception e) {
                        this.callback.onError("Something Went Wrong. Please Try Again.", (Throwable) null);
                        return;
                    }
                } else {
                    return;
                }
            default:
                CreditCardResponse creditCardResponse7 = (CreditCardResponse) response.body();
                if (creditCardResponse7 != null) {
                    this.callback.onSuccess(creditCardResponse7);
                }
                // The default variant skips the error-body parse and reports an empty message, so
                // no server error text is passed on.
                if (response.body() == null) {
                    new Gson().toJson(this.request);
                    b.e(response);
                    this.callback.onError("", (Throwable) null);
                    return;
                }
                return;
        }
    }

    /**
     * Retrofit calls this when no HTTP reply arrives, for example on a network error or a
     * cancelled call.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.variant) {
            case 0:
                // All seven variants behave the same here: b.m gets the call and the throwable,
                // then onError gets the message text.
                b.m(call, throwable);
                // A throwable without a message, or no throwable at all, gives the text "null"
                // through String.valueOf.
                this.callback.onError(String.valueOf(throwable != null ? throwable.getMessage() : null), throwable);
                return;
            case 1:
                b.m(call, throwable);
                this.callback.onError(String.valueOf(throwable != null ? throwable.getMessage() : null), throwable);
                return;
            case 2:
                b.m(call, throwable);
                this.callback.onError(String.valueOf(throwable != null ? throwable.getMessage() : null), throwable);
                return;
            case 3:
                b.m(call, throwable);
                this.callback.onError(String.valueOf(throwable != null ? throwable.getMessage() : null), throwable);
                return;
            case 4:
                b.m(call, throwable);
                this.callback.onError(String.valueOf(throwable != null ? throwable.getMessage() : null), throwable);
                return;
            case 5:
                b.m(call, throwable);
                this.callback.onError(String.valueOf(throwable != null ? throwable.getMessage() : null), throwable);
                return;
            default:
                b.m(call, throwable);
                this.callback.onError(String.valueOf(throwable != null ? throwable.getMessage() : null), throwable);
                return;
        }
    }
}

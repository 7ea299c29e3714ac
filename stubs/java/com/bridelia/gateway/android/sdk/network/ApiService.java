// Stand-in for the Bridelia payment gateway SDK's ApiService (Retrofit) (the SDK is not served here): the gateway calls; on the hospital server's base address, where the stand-in answers unpaid.
package com.bridelia.gateway.android.sdk.network;

import com.bridelia.gateway.android.sdk.models.CreditCardRequest;
import com.bridelia.gateway.android.sdk.models.CreditCardResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {
    @POST("cardPayment")
    Call<CreditCardResponse> submitCardPayment(@Body CreditCardRequest request);

    @POST("intentUpiPayment")
    Call<CreditCardResponse> submitIntentUpiPayment(@Body CreditCardRequest request);
}

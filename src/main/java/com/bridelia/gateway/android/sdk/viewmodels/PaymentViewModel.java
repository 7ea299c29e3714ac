/*
 * Prepares and submits card payments. buildCreditCardRequest fills a CreditCardRequest from the
 * payment details, the active mapping and the shared checkout amount. submitCreditCard sends the
 * request as given, so the paid amount must already be set, and routes the reply through a
 * CreditCardCallback with variant 2.
 */
package com.bridelia.gateway.android.sdk.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.m2;

import com.giphy.sdk.ui.views.dialogview.n;
import com.google.android.play.core.appupdate.b;
import com.google.gson.Gson;
import com.bridelia.gateway.android.sdk.activity.CheckoutConfig;
import com.bridelia.gateway.android.sdk.activity.FinalCheckOutPageActivity;
import com.bridelia.gateway.android.sdk.activity.PaymentActivity;
import com.bridelia.gateway.android.sdk.models.ActiveMapping;
import com.bridelia.gateway.android.sdk.models.CreditCardRequest;
import com.bridelia.gateway.android.sdk.models.EndPoint;
import com.bridelia.gateway.android.sdk.models.PayMode;
import com.bridelia.gateway.android.sdk.models.PaymentDetailsModel;
import com.bridelia.gateway.android.sdk.network.ApiService;
import com.bridelia.gateway.android.sdk.utils.SdkUtils;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class PaymentViewModel extends ViewModel {
    public static CreditCardRequest buildCreditCardRequest(PaymentDetailsModel paymentDetailsModel, ActiveMapping activeMapping) {
        // Adds the donation to the static FinalCheckOutPageActivity.amount, which must be set
        // before this runs; a null amount or a null donation throws NullPointerException.
        Double totalAmount = Double.valueOf(FinalCheckOutPageActivity.amount.doubleValue() + paymentDetailsModel.getDonationAmount().floatValue());
        double totalValue = totalAmount.doubleValue();
        // Unlike the intent UPI flow, the paid amount goes straight into the constructor: the
        // total is scaled by 100 for f.A and the result divided by 100, so 499.99 reaches f.A as
        // about 49999.0.
        Double paidAmount = Double.valueOf(com.google.android.gms.dynamite.f.A(((double) 100) * totalValue) / ((double) 100));
        Integer clientId = paymentDetailsModel.getClientId();
        Long clientIdValue = clientId != null ? Long.valueOf((long) clientId.intValue()) : null;
        String clientTxnid = paymentDetailsModel.getClientTxnid();
        String clientName = paymentDetailsModel.getClientName();
        String clientCode = paymentDetailsModel.getClientCode();
        Double requestAmount = paymentDetailsModel.getRequestAmount();
        String payerEmail = paymentDetailsModel.getPayerEmail();
        String payerMobNumber = paymentDetailsModel.getPayerMobNumber();
        // With no active mapping, paymode and endpoint are sent as null.
        PayMode activePaymode = activeMapping != null ? activeMapping.getPaymode() : null;
        EndPoint endPoint = activeMapping != null ? activeMapping.getEndpoint() : null;
        CheckoutConfig checkoutConfig = PaymentActivity.checkoutConfig;
        int flags = SdkUtils.flags;
        return new CreditCardRequest(clientIdValue, paidAmount, (Double) null, clientTxnid, clientName, clientCode, requestAmount, payerEmail, payerMobNumber, paymentDetailsModel.getAmountType(), activePaymode, endPoint, "", "Android", (String) null, false, paymentDetailsModel.getDonationAmount(), SdkUtils.getDeviceInfo());
    }

    public static void submitCreditCard(CreditCardRequest creditCardRequest, m2 callback) {
        Retrofit retrofit = n.j();
        ApiService apiService = retrofit != null ? retrofit.create(ApiService.class) : null;
        // If n.j yields null, no call is made and the callback never runs.
        Call call = apiService != null ? apiService.submitCardPayment(creditCardRequest) : null;
        new Gson().toJson(creditCardRequest);
        b.l(call);
        if (call != null) {
            // Variant 2 passes a body to onSuccess and the call to b.n. On a missing body it reads
            // the server's error message from the error body.
            call.enqueue(new CreditCardCallback(creditCardRequest, callback, 2));
        }
    }
}

/*
 * Starts intent UPI payments and wraps encryption requests for the payment screen. encryptData
 * sends an EncryptModel through PaymentActivity with an EncryptCallback, so errors surface on the
 * activity and only success reaches the caller. startIntentUpi builds a CreditCardRequest from the
 * payment details and the active mapping, sets the paid amount from the transaction amount plus
 * the donation, and enqueues the submission with a CreditCardCallback that feeds a
 * UpiPaymentCallback.
 */
package com.bridelia.gateway.android.sdk.viewmodels;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.giphy.sdk.ui.views.dialogview.n;
import com.google.android.play.core.appupdate.b;
import com.google.gson.Gson;
import com.bridelia.gateway.android.sdk.activity.PaymentActivity;
import com.bridelia.gateway.android.sdk.activity.UpiPaymentCallback;
import com.bridelia.gateway.android.sdk.interfaces.ApiCallback;
import com.bridelia.gateway.android.sdk.models.ActiveMapping;
import com.bridelia.gateway.android.sdk.models.CreditCardRequest;
import com.bridelia.gateway.android.sdk.models.EncryptModel;
import com.bridelia.gateway.android.sdk.models.IntentUpiRequestModel;
import com.bridelia.gateway.android.sdk.models.PaymentDetailsModel;
import com.bridelia.gateway.android.sdk.network.ApiService;
import com.bridelia.gateway.android.sdk.activity.CheckoutConfig;
import com.bridelia.gateway.android.sdk.utils.SdkUtils;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class IntentUpiViewModel extends ViewModel {
    public static void encryptData(PaymentActivity paymentActivity, String encryptionIV, String encryptedData, String encryptionEK, ApiCallback apiCallback) {
        // Only the IV, encrypted data and key are filled; the five leading fields stay null.
        EncryptModel encryptModel = new EncryptModel((String) null, (String) null, (String) null, (String) null, (String) null, encryptionIV, encryptedData, encryptionEK, 31, null);
        EncryptCallback encryptCallback = new EncryptCallback(apiCallback, paymentActivity, 0);
        PaymentActivity.encryptRequest(encryptModel, encryptCallback);
    }

    public final void startIntentUpi(IntentUpiRequestModel intentUpiRequestModel, ApiCallback apiCallback, PaymentDetailsModel paymentDetailsModel, ActiveMapping activeMapping) {
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        Integer clientId = paymentDetailsModel.getClientId();
        Long clientIdValue = clientId != null ? Long.valueOf((long) clientId.intValue()) : null;
        CheckoutConfig checkoutConfig = PaymentActivity.checkoutConfig;
        int flags = SdkUtils.flags;
        // The paid amount starts at 0.0 and is replaced below once the total is known.
        CreditCardRequest creditCardRequest = new CreditCardRequest(clientIdValue, Double.valueOf(0.0d), (Double) null, paymentDetailsModel.getClientTxnid(), paymentDetailsModel.getClientName(), paymentDetailsModel.getClientCode(), paymentDetailsModel.getRequestAmount(), paymentDetailsModel.getPayerEmail(), paymentDetailsModel.getPayerMobNumber(), paymentDetailsModel.getAmountType(), activeMapping != null ? activeMapping.getPaymode() : null, activeMapping != null ? activeMapping.getEndpoint() : null, "", "Android", (String) null, false, paymentDetailsModel.getDonationAmount(), SdkUtils.getDeviceInfo());
        // Throws NumberFormatException for a non-numeric txnAmount and NullPointerException for a
        // null donation. The donation passes through float, so 0.1 becomes about 0.10000000149
        // before the sum.
        Double totalAmount = Double.valueOf(Double.parseDouble(intentUpiRequestModel.getTxnAmount()) + ((double) paymentDetailsModel.getDonationAmount().floatValue()));
        double totalValue = totalAmount.doubleValue();
        // Scales the total by 100 for f.A and divides the result by 100. Example: txnAmount
        // "100.50" plus donation 10 gives 110.5, so f.A receives 11050.0.
        creditCardRequest.setPaidAmount(Double.valueOf(com.google.android.gms.dynamite.f.A(((double) 100) * totalValue) / ((double) 100)));
        UpiPaymentCallback upiPaymentCallback = new UpiPaymentCallback(intentUpiRequestModel, this, apiCallback, 2);
        Retrofit retrofit = n.j();
        // When n.j yields null, there is no service and no call, nothing is enqueued, and neither
        // callback is ever invoked.
        ApiService apiService = retrofit != null ? retrofit.create(ApiService.class) : null;
        Call call = apiService != null ? apiService.submitIntentUpiPayment(creditCardRequest) : null;
        new Gson().toJson(creditCardRequest);
        b.l(call);
        if (call != null) {
            // Variant 6 falls to the default branch of CreditCardCallback, which reports a missing
            // body with an empty message instead of parsing the error body.
            call.enqueue(new CreditCardCallback(creditCardRequest, upiPaymentCallback, 6));
        }
    }
}

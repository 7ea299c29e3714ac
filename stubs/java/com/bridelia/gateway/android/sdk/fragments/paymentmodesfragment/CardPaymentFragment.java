// Stand-in for the Bridelia payment gateway SDK's CardPaymentFragment (the SDK is not served here): the card entry screen; no card can be charged here, so it is never ready to pay.
package com.bridelia.gateway.android.sdk.fragments.paymentmodesfragment;

import androidx.fragment.app.Fragment;

import com.bridelia.gateway.android.sdk.models.ActiveMapping;
import com.bridelia.gateway.android.sdk.models.CardBean;
import com.bridelia.gateway.android.sdk.models.CreditCardRequest;
import com.bridelia.gateway.android.sdk.models.PaymentDetailsModel;

public class CardPaymentFragment extends Fragment {
    public ActiveMapping activeMapping;
    public boolean binUpdatePending;
    public boolean readyToPay;
    public String cardType;

    public boolean validateInputs() {
        return false;
    }

    public CreditCardRequest buildCardRequest(PaymentDetailsModel details) {
        Integer clientId = details.getClientId();
        CreditCardRequest request = new CreditCardRequest(clientId == null ? null : clientId.longValue(), 0d, null, details.getClientTxnid(),
                details.getClientName(), details.getClientCode(), details.getRequestAmount(), details.getPayerEmail(), details.getPayerMobNumber(),
                details.getAmountType(), null, null, "", "Android", null, false);
        request.cardBean = new CardBean();
        return request;
    }

    public void updateBin(CreditCardRequest request, ActiveMapping mapping) {
    }

    public void submitPayment(PaymentDetailsModel details, CreditCardRequest request, boolean fromButton) {
    }

    public void onNotReadyToPay() {
    }
}

// Stand-in for the Bridelia payment gateway SDK's UpiPaymentFragment (the SDK is not served here): the UPI entry screen (VPA); no payment can be made here.
package com.bridelia.gateway.android.sdk.fragments.paymentmodesfragment;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.bridelia.gateway.android.sdk.models.ActiveMapping;
import com.bridelia.gateway.android.sdk.models.CreditCardRequest;

public class UpiPaymentFragment extends Fragment {
    public ActiveMapping activeMapping;
    public EditText vpaInput;

    public void verifyVpa(CreditCardRequest request, boolean thenPay) {
    }

    public void submitPayment(CreditCardRequest request) {
    }
}

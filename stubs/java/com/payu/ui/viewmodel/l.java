// Stand-in for PayU CheckoutPro's checkout view model (minified name; PayU is not served here): whether the CVV was edited
// (S), whether it has the required length (P), and the payment option chosen on the checkout screen.
package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.PaymentOption;

public class l {
    public final MutableLiveData<Boolean> S = new MutableLiveData<>();
    public final MutableLiveData<Boolean> P = new MutableLiveData<>();
    private final MutableLiveData<PaymentOption> selectedOption = new MutableLiveData<>();

    public void selectPaymentOption(PaymentOption option) {
        selectedOption.setValue(option);
    }

    public MutableLiveData<PaymentOption> getSelectedOption() {
        return selectedOption;
    }
}

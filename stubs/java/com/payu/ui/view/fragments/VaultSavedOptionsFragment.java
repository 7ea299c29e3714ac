// Stand-in for PayU CheckoutPro's VaultSavedOptionsFragment (PayU is not served here): the SDK's vault screen with the
// selected option and its view model; the screen is not part of this app.
package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;

import com.payu.base.models.PaymentOption;

public class VaultSavedOptionsFragment extends Fragment {
    public PaymentOption selectedOption;
    public Object viewModel;
}

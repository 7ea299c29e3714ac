// Stand-in for PayU CheckoutPro's SavedCardsFragment (PayU is not served here): the SDK's saved-cards screen with its view
// model (loading flag and selected card); the screen is not part of this app.
package com.payu.ui.view.fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.payu.base.models.PaymentOption;

public class SavedCardsFragment extends Fragment {
    public static class SavedCardsViewModel {
        public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
        public PaymentOption selectedCard;
    }

    public SavedCardsViewModel viewModel;
}

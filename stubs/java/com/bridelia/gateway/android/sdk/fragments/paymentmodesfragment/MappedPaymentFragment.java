// Stand-in for the Bridelia payment gateway SDK's MappedPaymentFragment (the SDK is not served here): a payment mode screen; holds the mode chosen.
package com.bridelia.gateway.android.sdk.fragments.paymentmodesfragment;

import androidx.fragment.app.Fragment;

import com.bridelia.gateway.android.sdk.models.ActiveMapping;

public class MappedPaymentFragment extends Fragment {
    public ActiveMapping activeMapping;
}

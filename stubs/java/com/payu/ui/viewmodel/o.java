// Stand-in for a PayU CheckoutPro view model (minified name; PayU is not served here): whether the chosen beneficiary account
// type is valid (t), and a flag raised on each change (j).
package com.payu.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

public class o {
    public boolean t;
    public final MutableLiveData<Boolean> j = new MutableLiveData<>();
}

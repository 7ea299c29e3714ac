// Stand-in for PayU CheckoutPro's beneficiary-account fragment (minified name; PayU is not served here): the chosen account
// type's radio id (G) and label (F), the view showing it (x) and its view model (A).
package com.payu.ui.view.fragments;

import android.widget.TextView;

import com.payu.ui.viewmodel.o;

public class s {
    public int G;
    public String F;
    public TextView x;
    public o A;
}

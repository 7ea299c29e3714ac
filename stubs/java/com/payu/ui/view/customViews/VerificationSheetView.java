// Stand-in for PayU CheckoutPro's VerificationSheetView (PayU is not served here): the views and listeners of the SDK's card
// verification sheet, which is not part of this app.
package com.payu.ui.view.customViews;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.payu.base.models.PaymentOption;

public class VerificationSheetView {
    /** Hears the verify button. */
    public interface VerificationListener {
        void onClick(View view, VerificationSheetView sheet);
    }

    public View contentView;
    public TextView messageView;
    public ImageView statusIcon;
    public ProgressBar progressBar;
    public VerificationListener verificationListener;
    public FragmentManager fragmentManager;
    public String fragmentTag;
    public PaymentOption paymentOption;
    public CheckBox saveCardCheckBox;
    public View.OnClickListener proceedListener;

    /** Clears the message of a previous verification. */
    public void resetViews() {
        if (messageView != null) {
            messageView.setText("");
        }
    }
}

// Stand-in for PayU CheckoutPro's RecommendationRecyclerViewHolder (PayU is not served here): rows of the SDK's own
// checkout screens, which do not exist on this device; their click handlers have no row to act on.
package com.payu.ui.model.adapters;

import android.view.View;

import com.payu.base.models.PaymentMode;

public class RecommendationRecyclerViewHolder {
    public static class NonVerifiedPaymentOptionViewHolder {
        public static void a(NonVerifiedPaymentOptionViewHolder holder, PaymentMode mode, View view) {
        }
    }

    public static class VerifiedPaymentOptionViewHolder {
        public static void a(VerifiedPaymentOptionViewHolder holder, PaymentMode mode, View view) {
        }
    }
}

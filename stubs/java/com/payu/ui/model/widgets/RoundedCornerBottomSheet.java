// Stand-in for PayU CheckoutPro's RoundedCornerBottomSheet (PayU is not served here): a plain bottom-sheet dialog fragment.
package com.payu.ui.model.widgets;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RoundedCornerBottomSheet extends BottomSheetDialogFragment {
}

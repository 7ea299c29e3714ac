// Stand-in for PayU CheckoutPro's ImageUtils (PayU is not served here): turns the asset provider's image kind into the
// checkout's.
package com.payu.checkoutpro.utils;

import com.google.android.gms.measurement.internal.l2;
import com.payu.base.models.DrawableType;

public final class ImageUtils {
    /** The shared helper instance the callers read before converting (type merged by R8). */
    public static final l2 sharedHelper = new l2();

    private ImageUtils() {
    }

    /** The checkout's kind for a kind name; a name it does not know is taken for a bitmap. */
    public static DrawableType toDrawableType(String drawableType) {
        return "PictureDrawable".equals(drawableType) ? DrawableType.PictureDrawable : DrawableType.Bitmap;
    }
}

// Stand-in for MPAndroidChart's Utils (MPAndroidChart is not served here): unit conversion.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    /** Density-independent pixels to pixels on this device's screen. */
    public static float convertDpToPixel(float dp) {
        // Unlike MPAndroidChart, needs no Utils.init call.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}

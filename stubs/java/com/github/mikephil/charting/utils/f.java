// Stand-in for MPAndroidChart's Utils (minified name; MPAndroidChart is not served here): unit conversion.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class f {
    private f() {
    }

    /** Converts density-independent pixels to pixels on this device's screen. */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}

// Stand-in for Fresco's FLog (minified; Fresco is not served here): logging through android.util.Log.
package com.facebook.common.logging;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void w(String tag, String format, Object... args) {
        Log.w(tag, String.format(null, format, args));
    }

    public static void h(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void u(String tag) {
        Log.w(tag, "");
    }
}

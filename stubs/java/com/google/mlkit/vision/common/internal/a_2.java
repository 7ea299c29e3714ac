// Stand-in for a minified library logger that R8 merged into an ML Kit class (not served here): a_3 is the lowest level
// that is logged (android.util.Log levels) and n() logs one debug line.
package com.google.mlkit.vision.common.internal;

import android.util.Log;

public final class a_2 {
    public static int a_3 = Log.DEBUG;

    private a_2() {
    }

    public static void n(String message) {
        Log.d("FirebaseMessaging", message);
    }
}

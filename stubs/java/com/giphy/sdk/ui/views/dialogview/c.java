// Stand-in for a GIPHY SDK precondition helper (minified name; the GIPHY SDK is not served here): fails when a state check
// does not hold.
package com.giphy.sdk.ui.views.dialogview;

public final class c {
    private c() {
    }

    public static void d(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}

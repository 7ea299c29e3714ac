// Stand-in for a rounding helper that R8 merged into a minified Play services name (used by the payment SDK): A(x) rounds
// to the nearest whole number, like Kotlin's roundToLong.
package com.google.android.gms.dynamite;

public final class f {
    private f() {
    }

    public static long A(double value) {
        // NaN gives 0 here; Kotlin's roundToLong throws.
        return Math.round(value);
    }
}

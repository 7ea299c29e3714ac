// Stand-in for Play services measurement's consent settings helper (minified; not served here): e = status from its letter.
package com.google.android.gms.measurement.internal;

public final class y1 {
    private y1() {
    }

    /** '+' granted, '0' denied, '1' policy; anything else uninitialized. */
    public static a2 e(char code) {
        switch (code) {
            case '+':
                return a2.GRANTED;
            case '0':
                return a2.DENIED;
            case '1':
                return a2.POLICY;
            default:
                return a2.UNINITIALIZED;
        }
    }
}

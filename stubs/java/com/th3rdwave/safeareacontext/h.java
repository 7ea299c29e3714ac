// Stand-in for a minified static helper merged into react-native-safe-area-context (not served here): Preconditions.checkNotNull.
package com.th3rdwave.safeareacontext;

public final class h {
    private h() {
    }

    public static Object p(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}

// Stand-in for a minified precondition helper in SoLoader's package (not served here): d = checkArgument.
package com.facebook.soloader.nativeloader;

public final class a_2 {
    private a_2() {
    }

    public static void d(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}

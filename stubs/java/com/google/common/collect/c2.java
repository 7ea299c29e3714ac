// Stand-in for a minified Guava helper (Guava is not served here): e(a, b) tells whether two references are equal
// (both null, or a.equals(b)), as Guava's Objects.equal does.
package com.google.common.collect;

public final class c2 {
    private c2() {
    }

    public static boolean e(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}

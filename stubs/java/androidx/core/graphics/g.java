// Stand-in for androidx.core's Insets factory methods under the minified name: b = Insets.of, c = Insets.toCompatInsets.
package androidx.core.graphics;

public final class g {
    private g() {
    }

    public static Insets b(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }

    public static Insets c(android.graphics.Insets insets) {
        return Insets.toCompatInsets(insets);
    }
}

// Stand-in for androidx.core.util.Pair under its minified name (type checked by instanceof only).
package androidx.core.util;

public class b {
    public final Object a;
    public final Object b;

    public b(Object first, Object second) {
        this.a = first;
        this.b = second;
    }
}

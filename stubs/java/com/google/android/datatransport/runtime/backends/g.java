// Stand-in for a merged Firebase datatransport factory (minified; not served here): holds the three parts it is built from.
package com.google.android.datatransport.runtime.backends;

public class g {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public g(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }
}

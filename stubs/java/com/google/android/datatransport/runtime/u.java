// Stand-in for a merged Firebase datatransport factory (minified; not served here): holds the five parts it is built from.
package com.google.android.datatransport.runtime;

public class u {
    public final Object[] parts;
    public final int kind;

    public u(Object a, Object b, Object c, Object d, Object e, int kind) {
        this.parts = new Object[]{a, b, c, d, e};
        this.kind = kind;
    }
}

// Stand-in for a merged Firebase datatransport factory (minified; not served here): holds the four parts it is built from.
package com.google.android.datatransport.runtime.scheduling;

public class d {
    public final Object[] parts;
    public final int kind;

    public d(Object a, Object b, Object c, Object d, int kind) {
        this.parts = new Object[]{a, b, c, d};
        this.kind = kind;
    }
}

// Stand-in for a merged Firebase datatransport factory (minified; not served here): holds the part it is built from.
package com.google.android.datatransport.runtime.scheduling;

public class c {
    public final Object a;
    public final int kind;

    public c(Object a, int kind) {
        this.a = a;
        this.kind = kind;
    }
}

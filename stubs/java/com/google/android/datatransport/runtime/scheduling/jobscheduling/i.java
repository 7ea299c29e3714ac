// Stand-in for Firebase datatransport's Uploader factory (minified; not served here): holds the seven parts it is built from.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class i {
    public final Object[] parts;

    public i(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        this.parts = new Object[]{a, b, c, d, e, f, g};
    }
}

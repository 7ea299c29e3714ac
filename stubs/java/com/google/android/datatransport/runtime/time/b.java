// Stand-in for Firebase datatransport's TimeModule (minified; not served here): a = event clock, b = uptime clock.
package com.google.android.datatransport.runtime.time;

public final class b {
    public static final Object a = new Object();
    public static final Object b = new Object();

    private b() {
    }
}

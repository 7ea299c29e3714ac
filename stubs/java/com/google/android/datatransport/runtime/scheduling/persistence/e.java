// Stand-in for Firebase datatransport's EventStoreModule (minified; not served here): a = store config, b = schema version,
// c = database name.
package com.google.android.datatransport.runtime.scheduling.persistence;

public final class e {
    public static final Object a = new Object();
    public static final Object b = 5;
    public static final Object c = "com.google.android.datatransport.events";

    private e() {
    }
}

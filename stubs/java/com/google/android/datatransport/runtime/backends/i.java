// Stand-in for Firebase datatransport's MetadataBackendRegistry factory (minified; not served here).
package com.google.android.datatransport.runtime.backends;

public class i {
    public final Object context;
    public final Object factory;

    public i(Object context, Object factory) {
        this.context = context;
        this.factory = factory;
    }
}

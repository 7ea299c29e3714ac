// Stand-in for a Play services connection-failure forwarder (minified internal of the api package; not served here).
package com.google.android.gms.common.api.internal;

public interface q {
    void c(com.google.android.gms.common.b result);
}

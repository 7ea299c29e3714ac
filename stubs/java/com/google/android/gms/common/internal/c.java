// Stand-in for Play services' BaseGmsClient.OnConnectionFailedListener in minified form (internal; not the served class).
package com.google.android.gms.common.internal;

public interface c {
    void c(com.google.android.gms.common.b result);
}

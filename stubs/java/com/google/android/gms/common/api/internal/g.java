// Stand-in for a Play services API connection-callbacks forwarder (minified internal; not served here).
package com.google.android.gms.common.api.internal;

public interface g {
    void d(int reason);

    void onConnected();
}

// Stand-in for Play services measurement's network callback (minified; not served here): k = a request finished.
package com.google.android.gms.measurement.internal;

import java.util.Map;

public interface s0 {
    void k(String url, int statusCode, Throwable error, byte[] data, Map<?, ?> headers);
}

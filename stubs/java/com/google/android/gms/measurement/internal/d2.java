// Stand-in for Play services measurement's EventInterceptor (minified; not served here).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface d2 {
    void k(String origin, String name, Bundle params, long timestamp);
}

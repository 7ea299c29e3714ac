// Stand-in for Play services measurement's event listener (minified; not served here): c = an event was logged.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public interface l4 {
    void c(String origin, String name, Bundle params);
}

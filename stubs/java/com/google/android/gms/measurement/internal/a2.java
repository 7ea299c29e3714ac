// Stand-in for Play services measurement's consent status (minified; not served here).
package com.google.android.gms.measurement.internal;

public enum a2 {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}

// Stand-in for Play services measurement's service core (minified; not served here): holds its logger.
package com.google.android.gms.measurement.internal;

public class l1 {
    public n0 i = new n0();

    /** Checks that the component was set up. */
    public static void d(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}

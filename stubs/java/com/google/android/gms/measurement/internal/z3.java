// Stand-in for Play services measurement's scion (minified; not served here): l = the service, zzl = its worker.
package com.google.android.gms.measurement.internal;

public class z3 {
    public l1 l;

    /** A network request of the service finished. */
    public void G(String url, int statusCode, Throwable error, byte[] data, java.util.Map<?, ?> headers) {
    }

    public l1.Worker zzl() {
        return l != null ? l.j : new l1.Worker();
    }
}

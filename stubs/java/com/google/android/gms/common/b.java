// Stand-in for Play services' ConnectionResult as the minified type the merged callback receives (not the served class).
package com.google.android.gms.common;

public class b {
    public final int code;

    public b(int code) {
        this.code = code;
    }
}

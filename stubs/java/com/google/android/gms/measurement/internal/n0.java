// Stand-in for Play services measurement's logger (minified; not served here): the error channel j.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class n0 {
    public final Channel j = new Channel();

    /** One log channel (minified): b = log a message with one argument. */
    public static class Channel {
        public void b(String message, Object arg) {
            Log.e("FA", message + " " + arg);
        }
    }
}

// Stand-in for firebase-auth's token refresher owner (minified; not served here): b = the refresher.
package com.google.firebase.auth.internal;

import android.os.Handler;
import android.os.Looper;

public class j {
    public final Refresher b = new Refresher();

    /** The refresher: a = next refresh time, b = delay in seconds, c = its handler, d = the refresh task. */
    public static class Refresher {
        public long a;
        public long b = 30L;
        public final Handler c = new Handler(Looper.getMainLooper());
        public Runnable d = () -> { };
    }
}

// Stand-in for firebase-auth's token refresher statics (minified; not served here): e = its logger (c = debug message).
package com.google.firebase.auth.internal;

import android.util.Log;

public final class h {
    public static final Logger e = new Logger();

    private h() {
    }

    public static final class Logger {
        public void c(String message) {
            Log.d("TokenRefresher", message);
        }
    }
}

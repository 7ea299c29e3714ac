// Stand-in for Play services GoogleAuthUtil statics (minified; Play services auth is not served here): account types and a logger.
package com.google.android.gms.auth;

import android.util.Log;

public final class d {
    public static final String[] a = {"com.google", "com.google.work", "cn.google"};
    public static final Logger c = new Logger("GoogleAuthUtil");

    private d() {
    }

    /** Logger (minified): b = warn. */
    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void b(String message, Object... args) {
            Log.w(tag, String.format(message, args));
        }
    }
}

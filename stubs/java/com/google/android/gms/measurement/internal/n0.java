// Stand-in for Play services measurement's logger (minified; not served here): channels g, j and n (warning, error, info).
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class n0 {
    public final Channel g = new Channel(Log.WARN);
    public final Channel j = new Channel(Log.ERROR);
    public final Channel n = new Channel(Log.INFO);

    /** Whether messages of the priority are logged. */
    public boolean x(int priority) {
        return Log.isLoggable("FA", priority);
    }

    /** One log channel (minified): a/b/c/d log a message with 0 to 3 arguments. */
    public static class Channel {
        private final int priority;

        public Channel() {
            this(Log.ERROR);
        }

        public Channel(int priority) {
            this.priority = priority;
        }

        public void a(String message) {
            Log.println(priority, "FA", message);
        }

        public void b(String message, Object arg) {
            Log.println(priority, "FA", message + " " + arg);
        }

        public void c(String message, Object arg1, Object arg2) {
            Log.println(priority, "FA", message + " " + arg1 + " " + arg2);
        }

        public void d(String message, Object arg1, Object arg2, Object arg3) {
            Log.println(priority, "FA", message + " " + arg1 + " " + arg2 + " " + arg3);
        }
    }
}

// Stand-in for Play services measurement's service core (minified; not served here): its logger i, storage h_2, config g,
// worker j, utilities l and event logger p.
package com.google.android.gms.measurement.internal;

import android.content.Context;

public class l1 {
    private static l1 instance;

    public final Context context;
    /** The app id. */
    public String b_2;
    public n0 i = new n0();
    public final Storage h_2 = new Storage();
    public final Config g = new Config();
    public final Worker j = new Worker();
    public final Utils l;
    public final EventLogger p = new EventLogger();

    public l1(Context context) {
        this.context = context;
        this.l = new Utils(context, i);
    }

    /** getInstance. */
    public static synchronized l1 a(Context context, Object params, Long initTime) {
        if (instance == null) {
            instance = new l1(context != null ? context.getApplicationContext() : null);
        }
        return instance;
    }

    /** Checks that a component was initialized. */
    public static void c(Object component) {
        // Only checks for null; the real check also throws when the component was never
        // initialized.
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Checks that a component was created. */
    public static void d(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Whether measurement is disabled: no measurement service runs here. */
    public boolean e() {
        return true;
    }

    /** Stored values: y = last deep-link event, z = its time, v = deep-link retrieval flag. */
    public static class Storage {
        public final StringValue y = new StringValue();
        public final LongValue z = new LongValue();
        public final BooleanValue v = new BooleanValue();
    }

    public static class StringValue {
        private String value;

        public void u(String value) {
            this.value = value;
        }

        public String get() {
            return value;
        }
    }

    public static class LongValue {
        private long value;

        public long a() {
            return value;
        }

        public void b(long value) {
            this.value = value;
        }
    }

    public static class BooleanValue {
        private boolean value;

        public void a(boolean value) {
            this.value = value;
        }

        public boolean get() {
            return value;
        }
    }

    /** Config: x = a long flag, C = a boolean flag, each with its default. */
    public static class Config {
        public long x(String appId, x.Flag flag) {
            // The app id is ignored and the flag's default is always returned, with no remote
            // override.
            return flag.longDefault;
        }

        public boolean C(String appId, x.Flag flag) {
            return flag.booleanDefault;
        }
    }

    /** The measurement worker: p = check it runs on the worker thread. */
    public static class Worker {
        /**
         * Checks nothing here; the real check throws when called off the worker thread.
         */
        public void p() {
        }

        /** Posts a task to the worker. */
        public void y(Runnable task) {
            // Runs the task at once on the calling thread; the real worker queues it on its own
            // thread.
            task.run();
        }
    }

    /** Utilities: w0 = whether a deep link is valid, zza = the context, zzj = the logger. */
    public static class Utils {
        private final Context context;
        private final n0 logger;

        public Utils(Context context, n0 logger) {
            this.context = context;
            this.logger = logger;
        }

        public boolean w0(String deepLink) {
            return deepLink != null && !deepLink.isEmpty();
        }

        public Context zza() {
            return context;
        }

        public n0 zzj() {
            return logger;
        }
    }

    /** The event logger: W = log an event of an origin. */
    public static class EventLogger {
        public void W(String origin, String name, android.os.Bundle params) {
        }
    }
}

// Stand-in for Play services measurement's config flags (minified; not served here): V = the deep-link refresh interval,
// S0 = the gbraid deep-link flag.
package com.google.android.gms.measurement.internal;

public final class x {
    public static final Flag V = new Flag("measurement.deferred_deep_link_refresh_ms", 86400000L, false);
    public static final Flag S0 = new Flag("measurement.gbraid_deep_link", 0L, false);

    private x() {
    }

    /** One config flag with its default. */
    public static final class Flag {
        public final String name;
        public final long longDefault;
        public final boolean booleanDefault;

        public Flag(String name, long longDefault, boolean booleanDefault) {
            this.name = name;
            this.longDefault = longDefault;
            this.booleanDefault = booleanDefault;
        }
    }
}

// Stand-in for Play services measurement's consent sources (minified; not served here); zza = the one-letter code.
package com.google.android.gms.measurement.internal;

public enum i {
    UNSET('0'), REMOTE_DEFAULT('1'), REMOTE_DELEGATION('2'), MANIFEST('3'), INITIALIZATION('4'), API('5'), CHILD_ACCOUNT('6'),
    TCF('7'), REMOTE_ENFORCED_DEFAULT('8'), FAILSAFE('9');

    private final char code;

    i(char code) {
        this.code = code;
    }

    public static char zza(i source) {
        return source == null ? UNSET.code : source.code;
    }
}

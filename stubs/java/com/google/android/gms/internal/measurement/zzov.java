// Stand-in for a Play services measurement feature flag (published obfuscated name; not served here): off.
package com.google.android.gms.internal.measurement;

public final class zzov {
    private zzov() {
    }

    public static boolean zza() {
        return false;
    }
}

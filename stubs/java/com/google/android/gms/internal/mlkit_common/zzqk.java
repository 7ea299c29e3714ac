// Stand-in for ML Kit's logger factory (published obfuscated name; ML Kit is not served here).
package com.google.android.gms.internal.mlkit_common;

public final class zzqk {
    private zzqk() {
    }

    public static zzpz zzb(String name) {
        return new zzpz(name);
    }
}

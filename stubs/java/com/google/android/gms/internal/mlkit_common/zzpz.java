// Stand-in for ML Kit's logging client (published obfuscated name; ML Kit is not served here).
package com.google.android.gms.internal.mlkit_common;

public class zzpz {
    public final String name;

    public zzpz(String name) {
        this.name = name;
    }
}

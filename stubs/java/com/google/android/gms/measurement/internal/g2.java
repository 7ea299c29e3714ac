// Stand-in for Play services measurement's event logger (minified; not served here): zzb = check the client, K = log an event.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

public class g2 {
    public void zzb() {
    }

    public void K(String origin, String name, Bundle params, boolean adUserData, boolean checkConsent, long timestamp) {
        // No measurement service receives events here.
    }
}

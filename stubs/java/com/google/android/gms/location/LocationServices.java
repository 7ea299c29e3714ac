// Stand-in for Play services location's LocationServices (play-services-location needs Google's services, not reachable
// here): hands out the fused location client, which reads the device's own location providers.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}

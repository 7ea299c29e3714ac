/*
 * Checks whether the device is within a fixed radius of a fixed point: a() starts a one-shot
 * last-location request, and its completion listener reports to the callback. Field a is true
 * between the call and the reply, and the callback gets exactly one of its two calls per check.
 */
package androidx.emoji2.text;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.lanrano.aiimsgeneric.geofencing.GeofenceCallback;

/**
 * The app's geofence check, which R8 moved into this package. a() asks for the device's last
 * known location and tells the callback whether it lies within RADIUS_METERS of the hospital (the
 * point the map navigation uses). Without a location the callback is asked to open the location
 * settings. Field a is true while a check runs.
 */
public final class u {
    public static final double HOSPITAL_LATITUDE = 23.2094;
    public static final double HOSPITAL_LONGITUDE = 77.4582;
    public static final float RADIUS_METERS = 1000f;

    public final Context context;
    public final GeofenceCallback callback;
    public boolean a;

    public u(Context context, GeofenceCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public final void a() {
        a = true;
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
        client.getLastLocation().addOnCompleteListener(task -> {
            a = false;
            // A failed task and a null result are treated alike; getLastLocation yields null when
            // no location is cached, which also leads to the settings call.
            Location location = task.isSuccessful() ? task.getResult() : null;
            if (location == null) {
                callback.openLocationSettings();
                return;
            }
            float[] distance = new float[1];
            // distanceBetween writes the distance in metres into distance[0]; e.g. 850 m is within
            // the 1000 m radius and reports true, 1200 m reports false.
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), HOSPITAL_LATITUDE, HOSPITAL_LONGITUDE, distance);
            callback.onLocationChecked(distance[0] <= RADIUS_METERS);
        });
    }
}

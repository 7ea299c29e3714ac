// Stand-in for Play services location's FusedLocationProviderClient (play-services-location needs Google's services, not
// reachable here): the location comes from the device's own LocationManager providers (GPS, network, fused, passive), so
// it is the location the device reports; a test sets it through the LocationManager (e.g. Robolectric's
// ShadowLocationManager.simulateLocation). No permission means a failed task, as on a device.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, "fused",
            LocationManager.PASSIVE_PROVIDER};
    /** Listeners registered per callback, shared by every client of the process. */
    private static final Map<LocationCallback, List<LocationListener>> LISTENERS = new HashMap<>();

    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest location any provider last reported, or null when none has one. */
    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(newestKnownLocation());
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /** The newest known location now; if no provider has one yet, the first one reported from now on. */
    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        // Any known location is returned however old, and the task stays pending until some
        // provider reports one; Play services' getCurrentLocation completes with null when it
        // cannot get a fix.
        final TaskCompletionSource<Location> source = cancellationToken != null
                ? new TaskCompletionSource<Location>(cancellationToken) : new TaskCompletionSource<Location>();
        try {
            Location known = newestKnownLocation();
            if (known != null) {
                source.trySetResult(known);
                return source.getTask();
            }
            final LocationCallback once = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult result) {
                    removeLocationUpdates(this);
                    source.trySetResult(result.getLastLocation());
                }
            };
            requestLocationUpdates(LocationRequest.create().setPriority(priority).setNumUpdates(1), once, Looper.getMainLooper());
        } catch (SecurityException e) {
            source.trySetException(e);
        }
        return source.getTask();
    }

    /**
     * The request's priority, interval and numUpdates are ignored here, unlike Play services: only
     * its fastest interval reaches the LocationManager, and updates continue until
     * removeLocationUpdates.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        List<LocationListener> registered = new ArrayList<>();
        try {
            for (String provider : enabledProviders()) {
                LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                locationManager.requestLocationUpdates(provider, request.getFastestInterval(), 0f, listener,
                        looper != null ? looper : Looper.getMainLooper());
                registered.add(listener);
            }
        } catch (SecurityException e) {
            for (LocationListener listener : registered) {
                locationManager.removeUpdates(listener);
            }
            return Tasks.forException(e);
        }
        synchronized (LISTENERS) {
            LISTENERS.put(callback, registered);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        List<LocationListener> registered;
        synchronized (LISTENERS) {
            registered = LISTENERS.remove(callback);
        }
        if (registered != null) {
            for (LocationListener listener : registered) {
                locationManager.removeUpdates(listener);
            }
        }
        return Tasks.forResult(null);
    }

    private List<String> enabledProviders() {
        List<String> providers = new ArrayList<>();
        List<String> all = locationManager.getAllProviders();
        for (String provider : PROVIDERS) {
            if (all.contains(provider) && !LocationManager.PASSIVE_PROVIDER.equals(provider)
                    && locationManager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        if (providers.isEmpty() && all.contains(LocationManager.PASSIVE_PROVIDER)) {
            providers.add(LocationManager.PASSIVE_PROVIDER);
        }
        return providers;
    }

    private Location newestKnownLocation() {
        Location newest = null;
        List<String> all = locationManager.getAllProviders();
        for (String provider : PROVIDERS) {
            if (!all.contains(provider)) {
                continue;
            }
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }
}

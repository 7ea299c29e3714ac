/*
 * Callback contract for the geofence check: the implementer receives either a verdict or a request
 * to open settings.
 */
package com.lanrano.aiimsgeneric.geofencing;

/** Told by the geofence check whether the device is inside the hospital premises. */
public interface GeofenceCallback {
    void onLocationChecked(boolean insideHospital);

    /** No location could be had: the user is sent to switch location on. */
    void openLocationSettings();
}

// Stand-in for Play services measurement's AppMeasurementDynamiteService (not served here): holds the measurement service.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public l1 a;
}

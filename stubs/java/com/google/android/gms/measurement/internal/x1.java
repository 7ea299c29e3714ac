// Stand-in for Play services measurement's consent types (minified; not served here).
package com.google.android.gms.measurement.internal;

public enum x1 {
    AD_STORAGE, ANALYTICS_STORAGE, AD_USER_DATA, AD_PERSONALIZATION
}

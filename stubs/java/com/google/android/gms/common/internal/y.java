// Stand-in for Play services' TelemetryData (minified internal; not served here).
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class y implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, unlike Play services' TelemetryData.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

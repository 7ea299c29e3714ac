// Stand-in for Play Core's internal Provider interface (minified name; Play Core needs the Play Store, not reachable here):
// something that hands out an object.
package com.google.android.play.core.appupdate.internal;

public interface c<T> {
    T zza();
}

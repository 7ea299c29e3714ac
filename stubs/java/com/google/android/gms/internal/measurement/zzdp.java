// Stand-in for Play services measurement's event interceptor binder (published obfuscated name; not served here).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzdp {
    void zza(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}

// Stand-in for Play services auth's binder interface zze (published obfuscated name; not served here): no auth service answers here.
package com.google.android.gms.internal.auth;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

public class zze {
    public static zze zzb(IBinder binder) {
        return new zze();
    }

    /** No account service runs here: the call returns no result. */
    public Bundle zzd(String accountName, Bundle options) throws RemoteException {
        return null;
    }
}

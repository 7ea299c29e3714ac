// Stand-in for a Play services auth binder call (minified GoogleAuthUtil internal; Play services auth is not served here).
package com.google.android.gms.auth;

import android.os.IBinder;
import android.os.RemoteException;

import java.io.IOException;

public interface g {
    Object b(IBinder binder) throws RemoteException, com.facebook.common.util.a_2, IOException;
}

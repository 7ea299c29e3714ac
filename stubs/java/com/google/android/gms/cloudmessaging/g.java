// Stand-in for Play services cloud messaging's IMessengerCompat proxy (minified; not served here): wraps the binder.
package com.google.android.gms.cloudmessaging;

import android.os.IBinder;

public class g {
    public final IBinder binder;

    public g(IBinder binder) {
        this.binder = binder;
    }
}

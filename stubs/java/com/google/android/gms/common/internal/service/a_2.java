// Stand-in for Play services' telemetry service proxy (minified internal; not served here): zaa = a new parcel,
// zad = send it (no service is bound here).
package com.google.android.gms.common.internal.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class a_2 implements IInterface {
    public Parcel zaa() {
        return Parcel.obtain();
    }

    public void zad(int code, Parcel data) {
        data.recycle();
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}

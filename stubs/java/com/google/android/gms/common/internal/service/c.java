// Stand-in for Play services' telemetry client (minified internal; not served here): the bound service.
package com.google.android.gms.common.internal.service;

import android.os.IInterface;

public class c {
    public IInterface service;

    public IInterface getService() {
        return service;
    }
}

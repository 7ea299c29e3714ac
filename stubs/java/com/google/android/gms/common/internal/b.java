// Stand-in for Play services' BaseGmsClient.BaseConnectionCallbacks in minified form (internal; not the served class).
package com.google.android.gms.common.internal;

import android.os.Bundle;

public interface b {
    void d(int reason);

    void g(Bundle connectionHint);
}

// Stand-in for a PayU Google Pay internal task that R8 merged into a minified React Native name (neither SDK is served
// here): (activity, kind) runs on its own thread when the user leaves the Google Pay screen; nothing is reported to
// PayU here, so it only logs.
package com.facebook.react.fabric;

import android.util.Log;

public final class o implements Runnable {
    public final Object owner;
    public final int kind;

    public o(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("PayUGPay", "task " + kind + " for " + owner);
    }
}

// Stand-in for static logging helpers that the payment SDK's network callbacks call, known in the app under a minified Play
// Core name (Play Core is not served here): each writes the call, response or failure to the debug log.
package com.google.android.play.core.appupdate;

import android.util.Log;

public final class b {
    private static final String TAG = "PaymentSdkNetwork";

    private b() {
    }

    /** A finished call. */
    public static void n(Object call) {
        Log.d(TAG, "call done: " + call);
    }

    /** A call given to the network layer. */
    public static void l(Object call) {
        Log.d(TAG, "call: " + call);
    }

    /** A call that failed. */
    public static void m(Object call, Throwable throwable) {
        Log.d(TAG, "call failed: " + call, throwable);
    }

    /** A response received. */
    public static void e(Object response) {
        Log.d(TAG, "response: " + response);
    }

    /** A response whose body could not be used. */
    public static void f(Object response) {
        Log.d(TAG, "response not used: " + response);
    }
}

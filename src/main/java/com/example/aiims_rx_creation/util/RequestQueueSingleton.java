/*
 * Keeps one instance tied to the application context and hands every request on to
 * ResultDispatcher's shared instance.
 */
package com.example.aiims_rx_creation.util;

import android.content.Context;

import com.android.volley.Request;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;

/** The nurse screens' request queue: the app's one Volley queue. */
public final class RequestQueueSingleton {
    private static RequestQueueSingleton instance;
    private final Context context;

    private RequestQueueSingleton(Context context) {
        // Only the application context is kept, so no activity is held beyond its life.
        this.context = context.getApplicationContext();
    }

    public static synchronized RequestQueueSingleton getInstance(Context context) {
        // The instance is rebuilt when a different application context is given, compared by
        // reference.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new RequestQueueSingleton(context);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        ResultDispatcher.getInstance(context).addToRequestQueue(request);
    }
}

/*
 * A thin front over the request queue kept by ResultDispatcher: getInstance fetches that object
 * and forwards each call, so these screens share the same Volley queue as the rest of the app.
 */
package com.lanrano.aiimsgeneric.util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/** The app's one request queue, under the name the e-stamping and CCAvenue screens use. */
public final class VolleySingleton {
    private static VolleySingleton instance;
    private final ResultDispatcher queue;

    private VolleySingleton(ResultDispatcher queue) {
        this.queue = queue;
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        ResultDispatcher queue = ResultDispatcher.getInstance(context);
        // This is rebuilt when ResultDispatcher has replaced its object for a new application, so
        // it never forwards to a stopped queue.
        if (instance == null || instance.queue != queue) {
            instance = new VolleySingleton(queue);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return queue.getRequestQueue();
    }

    public <T> void addToRequestQueue(Request<T> request) {
        queue.addToRequestQueue(request);
    }
}

/*
 * A thin front over the request queue kept by ResultDispatcher: getInstance fetches that object
 * and every call is forwarded to it, so requests from these screens share one Volley queue.
 */
package com.lanrano.aiimsgeneric.util;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/** The app's one request queue, under the name the billing screens use. */
public final class RequestQueueHelper {
    private static RequestQueueHelper instance;
    private final ResultDispatcher queue;

    private RequestQueueHelper(ResultDispatcher queue) {
        this.queue = queue;
    }

    public static synchronized RequestQueueHelper getInstance(Context context) {
        ResultDispatcher queue = ResultDispatcher.getInstance(context);
        // This is rebuilt when ResultDispatcher has replaced its object for a new application, so
        // it never forwards to a stopped queue.
        if (instance == null || instance.queue != queue) {
            instance = new RequestQueueHelper(queue);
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

package com.lorrovia.atompaynetzsdk;

import com.android.volley.p;
import com.android.volley.toolbox.d;

import java.io.File;

public final class CacheCleaner {
    public final p requestQueue;

    public CacheCleaner(p requestQueue) {
        this.requestQueue = requestQueue;
    }

    // Deletes every cached file and resets the cache's in-memory index and size.
    public final void clearCache() {
        d cache = (d) requestQueue.e;
        // Holds the cache object's lock so that code synchronizing on it cannot run during the
        // clear.
        synchronized (cache) {
            File[] listFiles = cache.c.e().listFiles();
            // listFiles returns null when the directory is missing or unreadable.
            if (listFiles != null) {
                for (File file : listFiles) {
                    file.delete();
                }
            }
            cache.a_3.clear();
            cache.b_2 = 0;
        }
    }
}

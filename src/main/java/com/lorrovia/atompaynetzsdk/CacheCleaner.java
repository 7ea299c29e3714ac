package com.lorrovia.atompaynetzsdk;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;

public final class CacheCleaner {
    public final RequestQueue requestQueue;

    public CacheCleaner(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    // Deletes every cached file and resets the cache's in-memory index and size.
    public final void clearCache() {
        DiskBasedCache cache = (DiskBasedCache) requestQueue.getCache();
        cache.clear();
    }
}

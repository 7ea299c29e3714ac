// Stand-in for Fresco's MemoryCacheTracker (minified; Fresco is not served here): hit (e), miss (j), put (p).
package com.facebook.imagepipeline.cache;

import com.facebook.cache.common.e;

public interface r {
    void e(e key);

    void j(e key);

    void p(e key);
}

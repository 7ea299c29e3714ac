// Stand-in for Fresco's CountingMemoryCache.Entry (minified; Fresco is not served here): b = the value, f = its size.
package com.facebook.imagepipeline.cache;

import com.facebook.common.references.CloseableReference;

public class h {
    public CloseableReference b;
    public int f;
}

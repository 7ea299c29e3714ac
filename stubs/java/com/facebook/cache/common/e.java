// Stand-in for Fresco's CacheKey (minified; Fresco is not served here).
package com.facebook.cache.common;

public interface e {
}

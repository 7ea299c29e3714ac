// Stand-in for Fresco's ImageCacheStatsTracker (minified; Fresco is not served here).
package com.facebook.imagepipeline.cache;

public interface m {
}

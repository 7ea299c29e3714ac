// Stand-in for Fresco's ValueDescriptor (minified; Fresco is not served here): d = the size of a value in bytes.
package com.facebook.imagepipeline.cache;

public interface u<V> {
    int d(V value);
}

// Stand-in for Fresco's PooledByteBuffer (minified; Fresco is not served here): b = the byte buffer, e = native pointer, j = size.
package com.facebook.imagepipeline.memory;

import java.nio.ByteBuffer;

public interface v {
    ByteBuffer b();

    long e();

    int j();
}

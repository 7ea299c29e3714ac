// Stand-in for Fresco's AnimatedDrawableBackendFrameRenderer callback (minified; Fresco is not served here): h = the
// cached bitmap of a frame, w = the frames were released.
package com.facebook.imagepipeline.animated.impl;

import com.facebook.common.references.CloseableReference;

public interface e {
    CloseableReference<?> h(int frameNumber);

    void w();
}

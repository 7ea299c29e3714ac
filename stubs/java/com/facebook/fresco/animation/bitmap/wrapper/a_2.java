// Stand-in for Fresco's AnimatedDrawableBackendFrameRenderer (minified; Fresco is not served here): a = the frame cache.
package com.facebook.fresco.animation.bitmap.wrapper;

import com.facebook.common.references.CloseableReference;

public class a_2 {
    public final FrameCache a = new FrameCache();

    /** The frame cache: l = the cached bitmap of a frame, none here. */
    public static class FrameCache {
        public CloseableReference<?> l(int frameNumber) {
            return null;
        }
    }
}

// Stand-in for Fresco's AnimatedDrawableBackendImpl (minified; Fresco is not served here): the parts it is built from,
// c = the animated image (frame and loop counts), e = the frame durations.
package com.facebook.imagepipeline.animated.impl;

import android.graphics.Rect;

public class a_2 {
    public final Object cache;
    public final com.facebook.imagepipeline.animated.base.f image;
    public final Rect bounds;
    public final Object executor;
    public final Counts c = new Counts();
    public int[] e = new int[0];

    public a_2(Object cache, com.facebook.imagepipeline.animated.base.f image, Rect bounds, Object executor) {
        this.cache = cache;
        this.image = image;
        this.bounds = bounds;
        this.executor = executor;
    }

    /** The animated image: a = frame count, b = loop count. */
    public static class Counts {
        public int frames;
        public int loops;

        public int a() {
            return frames;
        }

        public int b() {
            return loops;
        }
    }
}

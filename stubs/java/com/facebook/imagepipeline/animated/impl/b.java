// Stand-in for Fresco's AnimatedDrawableBackendProvider (minified; Fresco is not served here).
package com.facebook.imagepipeline.animated.impl;

import android.graphics.Rect;

public interface b {
    a_2 l(com.facebook.imagepipeline.animated.base.f image, Rect bounds);
}

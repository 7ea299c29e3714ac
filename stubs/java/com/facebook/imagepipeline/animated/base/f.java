// Stand-in for Fresco's AnimatedImageResult (minified; Fresco is not served here).
package com.facebook.imagepipeline.animated.base;

public class f {
}

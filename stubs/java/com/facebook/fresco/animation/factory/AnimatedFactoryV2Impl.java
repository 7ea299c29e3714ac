// Stand-in for Fresco's AnimatedFactoryV2Impl (Fresco is not served here): the lazily built parts the merged code reads.
package com.facebook.fresco.animation.factory;

public class AnimatedFactoryV2Impl {
    /** The animated image factory, built on first decode. */
    public Object e;
    /** The frame cache, built on first use. */
    public Object g;
    /** The executor handed to the animation backend. */
    public Object d;
}

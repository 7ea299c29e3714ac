// Stand-in for Fresco's AnimationInformation (minified; Fresco is not served here): a = frame count, b = loop count,
// i = the duration of a frame.
package com.facebook.fresco.animation.backend;

public interface c {
    int a();

    int b();

    int i(int frameNumber);
}

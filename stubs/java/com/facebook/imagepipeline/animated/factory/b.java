// Stand-in for Fresco's AnimatedImageFactoryImpl (minified; Fresco is not served here): the GIF (a) and WebP (b) decoder
// slots, empty unless the animated modules are present, and a(...) = build the decoded image.
package com.facebook.imagepipeline.animated.factory;

import com.facebook.imagepipeline.common.c;
import com.facebook.imagepipeline.image.d;

import java.nio.ByteBuffer;

public class b {
    public static Decoder a;
    public static Decoder b;

    public static d a(c options, Object animatedImage) {
        throw new UnsupportedOperationException("Animated images are not decoded here");
    }

    /** An animated image decoder: d = decode from a buffer, i = decode from native memory. */
    public interface Decoder {
        Object d(ByteBuffer buffer, c options);

        Object i(long nativePointer, int size, c options);
    }
}

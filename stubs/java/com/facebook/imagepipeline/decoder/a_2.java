// Stand-in for Fresco's DecodeException (minified; Fresco is not served here): the message and the encoded image.
package com.facebook.imagepipeline.decoder;

import com.facebook.imagepipeline.image.g;

public class a_2 extends RuntimeException {
    public final g encodedImage;

    public a_2(String message, g encodedImage) {
        super(message);
        this.encodedImage = encodedImage;
    }
}

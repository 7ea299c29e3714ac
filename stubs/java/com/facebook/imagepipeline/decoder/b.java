// Stand-in for Fresco's DefaultImageDecoder (minified; Fresco is not served here): the platform decoder c_2, the
// format-specific decoders a and b_2, and b = the generic static-image decode.
package com.facebook.imagepipeline.decoder;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.d;
import com.facebook.imagepipeline.image.g;

public class b {
    public PlatformDecoder c_2;
    public c a;
    public c b_2;

    public d b(g encodedImage, com.facebook.imagepipeline.common.c options) {
        throw new UnsupportedOperationException("Static images are not decoded here");
    }

    /** The platform bitmap decoder: b = decode a JPEG of the given length. */
    public interface PlatformDecoder {
        CloseableReference<Bitmap> b(g encodedImage, Bitmap.Config config, int length, ColorSpace colorSpace);
    }
}

// Stand-in for Fresco's CloseableStaticBitmap (minified; Fresco is not served here): a bitmap reference with its size and extras.
package com.facebook.imagepipeline.image;

import com.facebook.common.references.CloseableReference;

import java.util.HashMap;
import java.util.Map;

public class f extends d {
    public final CloseableReference bitmap;
    public final QualityInfo quality;
    public final int width;
    public final int height;
    public final Map<String, Object> extras = new HashMap<>();

    public f(CloseableReference bitmap, QualityInfo quality, int width, int height) {
        this.bitmap = CloseableReference.b(bitmap);
        this.quality = quality;
        this.width = width;
        this.height = height;
    }

    /** Sets one image extra. */
    public void f(Object value, String key) {
        extras.put(key, value);
    }
}

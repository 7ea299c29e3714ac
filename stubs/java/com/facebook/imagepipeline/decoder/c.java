// Stand-in for Fresco's ImageDecoder interface (minified; Fresco is not served here).
package com.facebook.imagepipeline.decoder;

import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.image.d;
import com.facebook.imagepipeline.image.g;

public interface c {
    d a(g encodedImage, int length, QualityInfo qualityInfo, com.facebook.imagepipeline.common.c options);
}

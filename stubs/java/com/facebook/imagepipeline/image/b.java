// Stand-in for Fresco's ImmutableQualityInfo (minified; Fresco is not served here): i = full quality.
package com.facebook.imagepipeline.image;

public final class b implements QualityInfo {
    public static final QualityInfo i = new b();

    private b() {
    }
}

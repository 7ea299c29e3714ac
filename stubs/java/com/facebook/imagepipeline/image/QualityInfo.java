// Stand-in for Fresco's QualityInfo (Fresco is not served here).
package com.facebook.imagepipeline.image;

/**
 * Empty here; Fresco's QualityInfo declares quality getters.
 */
public interface QualityInfo {
}

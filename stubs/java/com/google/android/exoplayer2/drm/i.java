// Stand-in for ExoPlayer's DrmSession (minified; ExoPlayer is not served here).
package com.google.android.exoplayer2.drm;

public interface i {
}

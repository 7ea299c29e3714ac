// Stand-in for ExoPlayer's DefaultDrmSession (minified; ExoPlayer is not served here): j = the session failed.
package com.google.android.exoplayer2.drm;

public interface d {
    void j(int errorCode, Exception error);
}

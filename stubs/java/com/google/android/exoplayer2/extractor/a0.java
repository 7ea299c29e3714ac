// Stand-in for ExoPlayer's TrackOutput (minified; ExoPlayer is not served here): f = the track's format.
package com.google.android.exoplayer2.extractor;

public interface a0 {
    void f(com.google.android.exoplayer2.r0 format);
}

// Stand-in for ExoPlayer's ExtractorOutput (minified; ExoPlayer is not served here): q = the output of a track.
package com.google.android.exoplayer2.extractor;

public interface p {
    a0 q(int id, int type);
}

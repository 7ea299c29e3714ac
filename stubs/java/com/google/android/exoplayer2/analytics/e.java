// Stand-in for an ExoPlayer ID3 frame predicate (minified; ExoPlayer is not served here): which frames to decode.
package com.google.android.exoplayer2.analytics;

public interface e {
}

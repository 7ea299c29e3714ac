// Stand-in for ExoPlayer's BandwidthMeter.EventListener (minified; ExoPlayer is not served here).
package com.google.android.exoplayer2.upstream;

public interface e {
}

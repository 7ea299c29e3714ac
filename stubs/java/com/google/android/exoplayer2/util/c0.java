// Stand-in for ExoPlayer's TimestampAdjuster (minified; ExoPlayer is not served here): 90 kHz timestamps to microseconds plus an offset.
package com.google.android.exoplayer2.util;

public class c0 {
    private final long offsetUs;

    public c0(long offsetUs) {
        this.offsetUs = offsetUs;
    }

    public long b(long pts90Khz) {
        return pts90Khz * 1000000L / 90000L + offsetUs;
    }
}

// Stand-in for ExoPlayer's BinarySearchSeeker.TimestampSearchResult (minified; ExoPlayer is not served here).
package com.google.android.exoplayer2.extractor;

public final class d {
    public static final d d = new d(-9223372036854775807L, -3, -1L);

    public final long timestamp;
    public final int type;
    public final long bytePosition;

    public d(long timestamp, int type, long bytePosition) {
        this.timestamp = timestamp;
        this.type = type;
        this.bytePosition = bytePosition;
    }
}

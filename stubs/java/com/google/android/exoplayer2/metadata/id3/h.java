// Stand-in for ExoPlayer's Id3Decoder (minified; ExoPlayer is not served here): no ID3 frames are decoded here.
package com.google.android.exoplayer2.metadata.id3;

import com.google.android.exoplayer2.analytics.e;
import com.google.android.exoplayer2.metadata.b;

public class h {
    public final e framePredicate;

    public h(e framePredicate) {
        this.framePredicate = framePredicate;
    }

    /** decode: an empty metadata for a tag of the given size, or null when there are no bytes. */
    public b e(byte[] data, int size) {
        return data == null || size <= 0 ? null : new b();
    }
}

// Stand-in for ExoPlayer's BinarySearchSeeker.TimestampSeeker (minified; ExoPlayer is not served here).
package com.google.android.exoplayer2.extractor;

import java.io.IOException;

public interface e {
    d h(o input, long targetTimestamp) throws IOException;

    void g();
}

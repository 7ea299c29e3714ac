// Stand-in for ExoPlayer's ExtractorInput (minified; ExoPlayer is not served here).
package com.google.android.exoplayer2.extractor;

import java.io.IOException;

public interface o {
    long r();

    long getLength();

    void q(byte[] target, int offset, int length) throws IOException;

    /** advancePeekPosition. */
    void h(int length) throws IOException;

    /** resetPeekPosition. */
    void m();
}

// Stand-in for ExoPlayer's DashSegmentIndex (minified; ExoPlayer is not served here).
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.source.dash.manifest.j;

public interface i {
    long a(long periodDurationUs);

    long d(long segmentNum, long periodDurationUs);

    long f(long timeUs, long periodDurationUs);

    long g(long timeUs, long periodDurationUs);

    j h(long segmentNum);

    long i(long periodDurationUs, long nowUnixTimeUs);

    boolean k();

    long m();

    long o(long periodDurationUs);

    long q(long periodDurationUs, long nowUnixTimeUs);
}

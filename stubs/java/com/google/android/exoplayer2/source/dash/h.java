// Stand-in for a minified ExoPlayer DASH media source (ExoPlayer is not served here): A = the wrapped loadable, C = the
// error it stored, L = the server time offset, w = process the manifest.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.upstream.p0;

public class h {
    public p0 A;
    public RuntimeException C;
    public long L;

    /**
     * Has an empty body here, unlike ExoPlayer's processManifest.
     */
    public void w(boolean scheduleRefresh) {
    }
}

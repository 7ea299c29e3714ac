// Stand-in for ExoPlayer's HlsPlaylistParserFactory (minified; ExoPlayer is not served here).
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.upstream.q0;

public interface q {
    q0 a(m multivariantPlaylist, j previousMediaPlaylist);

    q0 c();
}

// Stand-in for ExoPlayer's HlsMultivariantPlaylist (minified; ExoPlayer is not served here).
package com.google.android.exoplayer2.source.hls.playlist;

public class m {
}

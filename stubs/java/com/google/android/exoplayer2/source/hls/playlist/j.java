// Stand-in for ExoPlayer's HlsMediaPlaylist (minified; ExoPlayer is not served here).
package com.google.android.exoplayer2.source.hls.playlist;

public class j {
}

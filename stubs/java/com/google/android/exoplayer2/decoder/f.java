// Stand-in for ExoPlayer's DecoderCounters (minified; ExoPlayer is not served here).
package com.google.android.exoplayer2.decoder;

public class f {
}

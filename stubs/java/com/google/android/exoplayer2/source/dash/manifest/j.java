// Stand-in for ExoPlayer's DASH RangedUri (minified; ExoPlayer is not served here).
package com.google.android.exoplayer2.source.dash.manifest;

public class j {
}

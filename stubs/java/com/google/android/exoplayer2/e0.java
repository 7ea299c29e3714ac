// Stand-in for ExoPlayer's AudioRendererEventListener (minified; ExoPlayer is not served here).
package com.google.android.exoplayer2;

public interface e0 {
}

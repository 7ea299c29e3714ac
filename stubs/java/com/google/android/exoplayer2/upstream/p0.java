// Stand-in for ExoPlayer's Loader.Loadable (minified; ExoPlayer is not served here): a = load.
package com.google.android.exoplayer2.upstream;

public interface p0 {
    void a() throws Exception;
}

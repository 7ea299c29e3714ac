// Stand-in for ExoPlayer's BandwidthMeter listener handler (minified; ExoPlayer is not served here): b = the listener,
// c = released.
package com.google.android.exoplayer2.upstream;

public class d {
    public e b;
    public boolean c;
}

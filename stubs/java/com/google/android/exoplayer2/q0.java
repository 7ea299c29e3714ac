// Stand-in for ExoPlayer's Format.Builder (minified; ExoPlayer is not served here).
package com.google.android.exoplayer2;

import java.util.List;

public class q0 {
    public String a;
    public String k;
    public String c;
    public int d;
    public int C = -1;
    public List<byte[]> m;
}

// Stand-in for ExoPlayer's Format (minified; ExoPlayer is not served here): a_3 = id, l = sample mime type, c = language,
// d = selection flags, D = accessibility channel, n = initialization data.
package com.google.android.exoplayer2;

import java.util.List;

public class r0 {
    public final String a_3;
    public final String l;
    public final String c;
    public final int d;
    public final int D;
    public final List<byte[]> n;

    public r0(q0 builder) {
        this.a_3 = builder.a;
        this.l = builder.k;
        this.c = builder.c;
        this.d = builder.d;
        this.D = builder.C;
        // Null stays null here; ExoPlayer's Format swaps in an empty list.
        this.n = builder.m;
    }
}

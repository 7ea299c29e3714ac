// Stand-in for ExoPlayer's Util (minified; ExoPlayer is not served here): the empty byte array.
package com.google.android.exoplayer2.util;

public final class d0 {
    public static final byte[] e = new byte[0];

    private d0() {
    }
}

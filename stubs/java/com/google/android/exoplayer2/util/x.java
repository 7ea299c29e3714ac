// Stand-in for ExoPlayer's SntpClient statics (minified; ExoPlayer is not served here): b_2 = lock, c = whether the offset
// is known, d = the offset.
package com.google.android.exoplayer2.util;

public final class x {
    public static final Object b_2 = new Object();
    public static boolean c;
    public static long d;

    private x() {
    }
}

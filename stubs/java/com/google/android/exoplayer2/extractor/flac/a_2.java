// Stand-in for a minified ExoPlayer static helper (not served here): reads a big-endian int from a byte array.
package com.google.android.exoplayer2.extractor.flac;

public final class a_2 {
    private a_2() {
    }

    public static int d(byte[] data, int position) {
        return (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
    }
}

// Stand-in for ExoPlayer's PsDurationReader (minified; ExoPlayer is not served here): reads the SCR value of a pack header.
package com.google.android.exoplayer2.extractor.ts;

import com.google.android.exoplayer2.util.v;

public final class x {
    private x() {
    }

    /** Reads the 33-bit system clock reference from the 6 bytes at the position; C.TIME_UNSET when the marker bits are wrong. */
    public static long c(v data) {
        int position = data.b_2;
        if (data.a() < 9) {
            return -9223372036854775807L;
        }
        byte[] b = new byte[6];
        System.arraycopy(data.a_3, position, b, 0, 6);
        // Skips ExoPlayer's check that the ninth byte's low two bits are set.
        if ((b[0] & 0xC4) != 0x44 || (b[2] & 0x04) != 0x04 || (b[4] & 0x04) != 0x04 || (b[5] & 0x01) != 0x01) {
            return -9223372036854775807L;
        }
        return (((long) b[0] & 0x38) >> 3) << 30
                | ((long) b[0] & 0x03) << 28
                | ((long) b[1] & 0xFF) << 20
                | (((long) b[2] & 0xF8) >> 3) << 15
                | ((long) b[2] & 0x03) << 13
                | ((long) b[3] & 0xFF) << 5
                | ((long) b[4] & 0xF8) >> 3;
    }
}

// Stand-in for ExoPlayer's ParsableByteArray (minified; ExoPlayer is not served here): a byte array with a read position and a limit.
package com.google.android.exoplayer2.util;

public class v {
    public byte[] a_3;
    public int b_2;
    public int c;

    public v() {
        this.a_3 = d0.e;
    }

    public v(int limit) {
        this.a_3 = new byte[limit];
        this.c = limit;
    }

    /** Bytes left between position and limit. */
    public int a() {
        return c - b_2;
    }

    /** Resets to a fresh array of the given size, position 0. */
    public void z(int limit) {
        a_3 = a_3.length < limit ? new byte[limit] : a_3;
        b_2 = 0;
        c = limit;
    }

    public void A(byte[] data, int limit) {
        a_3 = data;
        b_2 = 0;
        c = limit;
    }

    /**
     * Unchecked here; ExoPlayer rejects positions outside 0 to the limit.
     */
    public void C(int position) {
        b_2 = position;
    }

    public void D(int bytes) {
        b_2 += bytes;
    }

    public int s() {
        return a_3[b_2++] & 0xFF;
    }

    /** readUnsignedInt24. */
    public int u() {
        return (a_3[b_2++] & 0xFF) << 16 | (a_3[b_2++] & 0xFF) << 8 | (a_3[b_2++] & 0xFF);
    }

    /** readSynchSafeInt: four bytes of 7 bits each. */
    public int r() {
        // Masks each byte to 7 bits; ExoPlayer's readSynchSafeInt shifts the raw bytes.
        return (s() & 0x7F) << 21 | (s() & 0x7F) << 14 | (s() & 0x7F) << 7 | (s() & 0x7F);
    }

    public int x() {
        return (a_3[b_2++] & 0xFF) << 8 | (a_3[b_2++] & 0xFF);
    }
}

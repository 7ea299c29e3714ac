// Stand-in for a byte helper of an obfuscated smart-card library (a.a.a; not served here): tests a response's status word.
package a.a.a.h;

public final class c {
    private c() {
    }

    /** True when the response's first status byte (second to last byte) equals sw1. */
    public static boolean b(byte[] response, int sw1) {
        return response != null && response.length >= 2 && (response[response.length - 2] & 0xFF) == sw1;
    }
}

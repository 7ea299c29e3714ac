// Stand-in for the status-word constants of an obfuscated smart-card library (a.a.a; not served here): first status bytes.
package a.a.a.c;

public final class c {
    /** 0x61: more response bytes are available (the second byte says how many). */
    public static final int SW_61 = 0x61;
    /** 0x6C: wrong expected length (the second byte is the right one). */
    public static final int SW_6C = 0x6C;

    private c() {
    }
}

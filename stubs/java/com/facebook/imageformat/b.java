// Stand-in for Fresco's DefaultImageFormats (minified; Fresco is not served here): a = JPEG, c = PNG, j = HEIF.
package com.facebook.imageformat;

public final class b {
    public static final c a = new c("JPEG");
    public static final c c = new c("PNG");
    public static final c j = new c("HEIF");

    private b() {
    }
}

// Stand-in for Fresco's ImageFormat (minified; Fresco is not served here): c = unknown format.
package com.facebook.imageformat;

public class c {
    public static final c c = new c("UNKNOWN");

    public final String name;

    public c(String name) {
        this.name = name;
    }
}

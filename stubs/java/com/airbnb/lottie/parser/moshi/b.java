// Stand-in for Lottie's moshi JsonReader REPLACEMENT_CHARS (private in the served jar): e = the escape of each ASCII char.
package com.airbnb.lottie.parser.moshi;

public final class b {
    public static final String[] e = new String[128];

    static {
        for (int i = 0; i <= 0x1f; i++) {
            e[i] = String.format("\\u%04x", i);
        }
        e['"'] = "\\\"";
        e['\\'] = "\\\\";
        e['\t'] = "\\t";
        e['\b'] = "\\b";
        e['\n'] = "\\n";
        e['\r'] = "\\r";
        e['\f'] = "\\f";
    }

    private b() {
    }
}

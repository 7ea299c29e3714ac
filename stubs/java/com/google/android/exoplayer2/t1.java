// Stand-in for ExoPlayer's ParserException (minified; ExoPlayer is not served here): b = a malformed-manifest error.
package com.google.android.exoplayer2;

import java.io.IOException;

public class t1 extends IOException {
    public t1(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Sets no malformed flag or manifest data type, unlike ExoPlayer.
     */
    public static t1 b(String message, Throwable cause) {
        return new t1(message, cause);
    }
}

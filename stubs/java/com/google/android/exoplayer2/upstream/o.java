// Stand-in for ExoPlayer's DataSourceInputStream (minified; ExoPlayer is not served here): an InputStream over another stream.
package com.google.android.exoplayer2.upstream;

import java.io.FilterInputStream;
import java.io.InputStream;

public class o extends FilterInputStream {
    public o(InputStream in) {
        super(in);
    }
}

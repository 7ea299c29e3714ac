// Stand-in for ExoPlayer's ParsingLoadable.Parser (minified; ExoPlayer is not served here).
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

public interface q0 {
    Object c(Uri uri, o inputStream) throws IOException;
}

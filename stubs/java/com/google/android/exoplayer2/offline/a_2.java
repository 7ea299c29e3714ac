// Stand-in for ExoPlayer's FilterableManifest (minified; ExoPlayer is not served here): copy keeping the given stream keys.
package com.google.android.exoplayer2.offline;

import java.util.List;

public interface a_2 {
    Object a(List streamKeys);
}

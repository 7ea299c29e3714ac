// Stand-in for ExoPlayer's Metadata (minified; ExoPlayer is not served here): the decoded entries.
package com.google.android.exoplayer2.metadata;

import java.util.ArrayList;
import java.util.List;

public class b {
    public final List<Object> entries = new ArrayList<>();
}

// Stand-in for ExoPlayer's FlagSet (minified; ExoPlayer is not served here): a = the flags, a(index) = the flag at an index.
package com.google.android.exoplayer2.util;

import android.util.SparseBooleanArray;

public class g {
    public final SparseBooleanArray a = new SparseBooleanArray();

    /**
     * No bounds check first, unlike ExoPlayer's FlagSet.get.
     */
    public int a(int index) {
        return a.keyAt(index);
    }
}

// Stand-in for Fresco's EncodedImage (minified; Fresco is not served here): bytes, format, size and colour space.
package com.facebook.imagepipeline.image;

import android.graphics.ColorSpace;

import com.facebook.common.references.CloseableReference;
import com.facebook.imageformat.c;

public class g {
    public CloseableReference a;
    public c c_2 = c.c;
    public int d_3 = -1;
    public int e_2 = -1;
    public int f = -1;
    public int g = -1;
    public ColorSpace k;

    /** parseMetaData: the size and format are already set here. */
    public void p() {
    }
}

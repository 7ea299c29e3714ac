// Stand-in for Fresco's ImageDecodeOptions (minified; Fresco is not served here): the bitmap configs used.
package com.facebook.imagepipeline.common;

import android.graphics.Bitmap;

public class c {
    public Bitmap.Config a_3 = Bitmap.Config.ARGB_8888;
    public Bitmap.Config b_2 = Bitmap.Config.ARGB_8888;
}

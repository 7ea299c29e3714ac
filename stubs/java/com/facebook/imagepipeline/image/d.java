// Stand-in for Fresco's CloseableImage (minified; Fresco is not served here): c = size in bytes.
package com.facebook.imagepipeline.image;

public class d {
    public int c() {
        return 0;
    }
}

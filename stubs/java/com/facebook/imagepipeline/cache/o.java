// Stand-in for Fresco's memory-cache params holder (minified; Fresco is not served here): h = count entries rather than bytes.
package com.facebook.imagepipeline.cache;

public class o {
    public boolean h;
}

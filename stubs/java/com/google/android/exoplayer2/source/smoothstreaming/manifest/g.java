// Stand-in for ExoPlayer's SmoothStreaming manifest parser (minified; ExoPlayer is not served here): no manifest is parsed here.
package com.google.android.exoplayer2.source.smoothstreaming.manifest;

import org.xmlpull.v1.XmlPullParser;

public class g {
    public final String baseUri;

    public g(String baseUri) {
        this.baseUri = baseUri;
    }

    public Object e(XmlPullParser parser) {
        throw new UnsupportedOperationException("SmoothStreaming manifests are not parsed here");
    }
}

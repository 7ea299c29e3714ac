// Stand-in for ExoPlayer's AnalyticsListener.EventTime (minified; ExoPlayer is not served here).
package com.google.android.exoplayer2.analytics;

public class b {
}

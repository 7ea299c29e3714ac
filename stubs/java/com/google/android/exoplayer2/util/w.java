// Stand-in for ExoPlayer's SntpClient.InitializationCallback (minified; ExoPlayer is not served here): j = initialized.
package com.google.android.exoplayer2.util;

public interface w {
    void j();
}

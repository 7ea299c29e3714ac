// Stand-in for a merged minified runnable in ExoPlayer's video package (ExoPlayer is not served here); kind 26 is PayU
// checkout-pro's image-delivery task, a library internal with no job here: it holds the listener and the image.
package com.google.android.exoplayer2.video;

public final class r implements Runnable {
    public final int kind;
    public final Object listener;
    public final Object image;

    public r(int kind, Object listener, Object image) {
        this.kind = kind;
        this.listener = listener;
        this.image = image;
    }

    @Override
    public void run() {
        // The payment SDK's image listener is a stand-in here; nothing is delivered.
    }
}

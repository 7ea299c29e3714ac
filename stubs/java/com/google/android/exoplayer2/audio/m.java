// Stand-in for ExoPlayer's audio EventDispatcher runnable (minified; ExoPlayer is not served here): tells the listener the counters were released.
package com.google.android.exoplayer2.audio;

public final class m implements Runnable {
    private final Object dispatcher;
    private final Object counters;
    private final int kind;

    public m(Object dispatcher, Object counters, int kind) {
        this.dispatcher = dispatcher;
        this.counters = counters;
        this.kind = kind;
    }

    @Override
    public void run() {
        // No audio renderer listens here.
    }
}

// Stand-in for a minified React Native runnable (React Native is not served here): reports the packager status to the
// debug listener on the UI thread; nothing listens here.
package com.facebook.react;

public final class u implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object listener;
    public final boolean running;

    public u(int kind, Object owner, Object listener, boolean running) {
        this.kind = kind;
        this.owner = owner;
        this.listener = listener;
        this.running = running;
    }

    @Override
    public void run() {
        // No developer-support listener exists here.
    }
}

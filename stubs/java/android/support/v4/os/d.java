// Stand-in for a merged minified runnable (FontsContractCompat's CallbackWithHandler failure reply, kind 3): library internal, no app job.
package android.support.v4.os;

public final class d implements Runnable {
    private final Object owner;
    private final Object callback;
    private final int status;
    private final int kind;

    public d(Object owner, Object callback, int status, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.status = status;
        this.kind = kind;
    }

    @Override
    public void run() {
        // No font request callback listens here.
    }
}

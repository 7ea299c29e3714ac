// Stand-in for merged minified runnables in androidx.core.provider (FontsContractCompat's CallbackWithHandler reply, kind 0; Volley's
// ExecutorDelivery.ResponseDeliveryRunnable, kind 5): library internals, no app job; runs the completion it was given.
package androidx.core.provider;

public final class a_2 implements Runnable {
    private final Object owner;
    private final Object target;
    private final Object value;
    private final int kind;

    public a_2(Object owner, Object target, Object value, int kind) {
        this.owner = owner;
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    public a_2(Object owner, Object target, Object value, int kind, int unused) {
        this(owner, target, value, kind);
    }

    @Override
    public void run() {
        // Kind 0 runs nothing, whereas the library's font reply calls the request's callback.
        if (kind == 5 && value instanceof Runnable) {
            ((Runnable) value).run();
        }
    }
}

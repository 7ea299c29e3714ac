// Stand-in for bolts' Task (minified; bolts is not served here): a lock, a completion flag, a result or an error, and waiting continuations.
package bolts;

import java.util.ArrayList;
import java.util.List;

public class f {
    /** UnobservedExceptionHandler slot (minified). */
    public static volatile b g;

    public final Object a = new Object();
    public boolean b;
    public Object c;
    public Exception e;
    private final List<Runnable> continuations = new ArrayList<>();

    /** Runs and drops the continuations waiting for completion. */
    public void f() {
        List<Runnable> toRun;
        synchronized (a) {
            toRun = new ArrayList<>(continuations);
            continuations.clear();
        }
        for (Runnable continuation : toRun) {
            continuation.run();
        }
    }

    /** Sets the result unless the task is already complete; false when it was. */
    public boolean h(Object result) {
        synchronized (a) {
            if (b) {
                return false;
            }
            b = true;
            c = result;
            a.notifyAll();
        }
        f();
        return true;
    }
}

// Stand-in for the fragment manager's menu-provider wrapper (minified AndroidX Fragment internal): a.s = prepare the menu.
package androidx.fragment.app;

import android.view.Menu;

public class q0 {
    public final Target a;

    public q0(Target target) {
        this.a = target;
    }

    /** The fragment manager side: s = dispatchPrepareOptionsMenu. */
    public interface Target {
        boolean s(Menu menu);
    }
}

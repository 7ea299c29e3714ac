// Stand-in for AppCompat's ToolbarActionBar window-callback wrapper (minified internal): b_2 is the wrapped callback.
package androidx.appcompat.app;

import android.view.Window;

public class x0 {
    public Window.Callback b_2;

    public x0(Window.Callback wrapped) {
        this.b_2 = wrapped;
    }
}

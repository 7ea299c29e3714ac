// Stand-in for AppCompat's AppCompatDelegateImpl internals under the minified name (package-private there): the window, the
// support action bar and the menu hooks the merged callbacks call.
package androidx.appcompat.app;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

public class n0 {
    public Window l;
    public ActionBar o;
    public boolean F;
    public boolean Q;
    public Context context;

    /** checkCloseActionMenu: closes the panel menu. */
    public void s(MenuBuilder menu) {
        if (menu != null) {
            menu.close();
        }
    }

    /** initWindowDecorActionBar: nothing to build here. */
    public void C() {
    }

    /** getActionBarThemedContext. */
    public Context z() {
        return o != null ? o.getThemedContext() : context;
    }
}

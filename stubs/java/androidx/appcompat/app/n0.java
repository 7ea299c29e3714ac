// Stand-in for AppCompat's AppCompatDelegateImpl internals under the minified name (package-private there): the window,
// the support action bar, the panels and the menu and inset hooks the merged callbacks call.
package androidx.appcompat.app;

import android.content.Context;
import android.graphics.Rect;
import android.view.Menu;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.WindowInsetsCompat;

public class n0 {
    public Window l;
    public ActionBar o;
    /** mPanels. */
    public m0[] L;
    /** mHasActionBar. */
    public boolean F;
    /** mDestroyed. */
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

    /** callOnPanelClosed: tells the window callback the panel's menu closed. */
    public void r(int featureId, m0 panel, Menu menu) {
        // Unlike AppCompat, this never looks up the panel in L by featureId, nor skips a panel
        // that is not open.
        Window.Callback callback = l != null ? l.getCallback() : null;
        if (callback != null && !Q) {
            callback.onPanelClosed(featureId, menu != null ? menu : (panel != null ? panel.h : null));
        }
    }

    /** closePanel. */
    public void t(m0 panel, boolean doCallback) {
        // doCallback is ignored; AppCompat reports the close then.
        if (panel != null && panel.h != null) {
            panel.h.close();
        }
    }

    /** updateStatusGuard: the top inset left for the content (no status guard here). */
    public int L(WindowInsetsCompat insets, Rect rect) {
        return insets.getSystemWindowInsetTop();
    }
}

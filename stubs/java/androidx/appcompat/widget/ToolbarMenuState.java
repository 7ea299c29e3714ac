// Stand-in for Toolbar's private menu state (AppCompat keeps it in private fields): G the menu host (menu providers),
// I the item-click listener holder, O the menu-builder callback (mMenuBuilderCallback), a the menu view (mMenuView).
package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;
import java.util.List;

public class ToolbarMenuState {
    public final MenuHost G = new MenuHost();
    public v3 I;
    public MenuBuilder.Callback O;
    public final MenuView a = new MenuView();

    /** The menu providers of the toolbar (MenuHostHelper): a = offer the selected item to each. */
    public static class MenuHost {
        public final List<Object> b = new ArrayList<>();

        public boolean a(MenuItem item) {
            for (Object provider : b) {
                // Only OnMenuItemClickListener providers are asked; MenuHostHelper asks each
                // MenuProvider through onMenuItemSelected.
                if (provider instanceof MenuItem.OnMenuItemClickListener
                        && ((MenuItem.OnMenuItemClickListener) provider).onMenuItemClick(item)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The toolbar's menu view: t = its presenter. */
    public static class MenuView {
        public Presenter t;
    }

    /** The action-menu presenter: m = isOverflowMenuShowing. */
    public interface Presenter {
        boolean m();
    }
}

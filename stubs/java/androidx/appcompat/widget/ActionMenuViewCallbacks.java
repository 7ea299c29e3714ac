// Stand-in for ActionMenuView's private menu callbacks (AppCompat keeps them in private fields): A is the item-click
// listener (mOnMenuItemClickListener), v the menu-builder callback (mMenuBuilderCallback).
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

public class ActionMenuViewCallbacks {
    public Object A;
    public MenuBuilder.Callback v;
}

// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo (minified internal): the menu of one cascade level.
package androidx.appcompat.view.menu;

public class h {
    public MenuBuilder b;

    public h(MenuBuilder menu) {
        this.b = menu;
    }
}

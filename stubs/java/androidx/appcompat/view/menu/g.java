// Stand-in for merged minified runnables (AppCompat's CascadingMenuPopup hover runnable, kind 0; a Play services measurement
// event post, kind 8): library internals, no app job. Kind 0 closes the next menu's submenu as the hover moved on.
package androidx.appcompat.view.menu;

public final class g implements Runnable {
    public final Object owner;
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public g(Object owner, Object a, Object b, Object c, int kind) {
        this.owner = owner;
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Unlike AppCompat, the hovered item's submenu is never opened afterwards.
        if (kind == 0 && a instanceof h && ((h) a).b != null) {
            ((h) a).b.close(false);
        }
    }
}

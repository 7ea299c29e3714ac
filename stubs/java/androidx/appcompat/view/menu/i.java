// Stand-in for AppCompat's CascadingMenuPopup (minified internal): the hover handler g_2 and the showing menus i.
package androidx.appcompat.view.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class i {
    public final Handler g_2 = new Handler(Looper.getMainLooper());
    public final List<Object> i = new ArrayList<>();
}

// Stand-in for AppCompat's AppCompatDelegateImpl.PanelFeatureState (minified internal): feature id and menu.
package androidx.appcompat.app;

import androidx.appcompat.view.menu.MenuBuilder;

public class m0 {
    public int a;
    public MenuBuilder h;
}

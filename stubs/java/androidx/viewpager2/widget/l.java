// Stand-in for ViewPager2's PageAwareAccessibilityProvider (private in the served jar): holds the pager it serves.
package androidx.viewpager2.widget;

public class l {
    public ViewPager2 f;

    public l(ViewPager2 pager) {
        this.f = pager;
    }
}

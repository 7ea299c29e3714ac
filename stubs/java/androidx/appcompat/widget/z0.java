// Stand-in for a minified AppCompat page-change-style listener interface (internal; unidentified in the served jar).
package androidx.appcompat.widget;

public interface z0 {
    void k(int position, float positionOffset);

    void j(int position);

    void a(int state);
}

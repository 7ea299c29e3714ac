// Stand-in for a minified AppCompat widget callback interface (internal; no method of its own is used).
package androidx.appcompat.widget;

public interface r {
}

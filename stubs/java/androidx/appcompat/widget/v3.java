// Stand-in for Toolbar's item-click listener holder (minified AppCompat internal).
package androidx.appcompat.widget;

public interface v3 {
}

// Stand-in for Material's ViewUtils.RelativePadding, merged into this minified name: a = start, b = top, c = end, d = bottom.
package androidx.recyclerview.widget;

public class d1 {
    public int a;
    public int b;
    public int c;
    public int d;

    public d1(int start, int top, int end, int bottom) {
        this.a = start;
        this.b = top;
        this.c = end;
        this.d = bottom;
    }
}

// Stand-in for androidx.core TypefaceCompatBaseImpl.StyleExtractor (private in the served jar): weight and italic of a font entry.
package androidx.core.graphics;

public interface r {
    int f(Object font);

    boolean g(Object font);
}

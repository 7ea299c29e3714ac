// Stand-in for androidx.core FontRequestWorker.TypefaceResult under its minified name (the served core 1.5 names it otherwise).
package androidx.core.provider;

import android.graphics.Typeface;

public final class g {
    public final Typeface a;
    public final int b;

    public g(Typeface typeface, int result) {
        this.a = typeface;
        this.b = result;
    }
}

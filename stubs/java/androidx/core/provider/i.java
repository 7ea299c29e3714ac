// Stand-in for androidx.core FontsContractCompat.FontInfo under its minified name: uri, weight, italic.
package androidx.core.provider;

import android.net.Uri;

public final class i {
    public final Uri a;
    public final int c;
    public final boolean d;

    public i(Uri uri, int weight, boolean italic) {
        this.a = uri;
        this.c = weight;
        this.d = italic;
    }
}

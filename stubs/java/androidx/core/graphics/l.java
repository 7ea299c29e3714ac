// Stand-in for androidx.core TypefaceCompat's private statics (minified): a = the platform implementation, b = the
// typeface cache, b(...) = the cache key of a resource font.
package androidx.core.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.collection.LruCache;

public final class l {
    public static final Impl a = new Impl();
    public static final LruCache<String, Typeface> b = new LruCache<>(16);

    private l() {
    }

    /** createResourceUid. */
    public static String b(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }

    /** The platform implementation: j = createFromResourcesFontFile. */
    public static final class Impl {
        public Typeface j(Context context, Resources resources, int id, String path, int style) {
            return TypefaceCompat.createFromResourcesFontFile(context, resources, id, path, style);
        }
    }
}

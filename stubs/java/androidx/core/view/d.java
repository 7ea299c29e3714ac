// Stand-in for androidx.core ContentInfoCompat.BuilderCompat31Impl (minified; not in the served core 1.5): holds clip and source.
package androidx.core.view;

import android.content.ClipData;

public class d {
    public final ClipData clip;
    public final int source;

    public d(ClipData clip, int source) {
        this.clip = clip;
        this.source = source;
    }
}

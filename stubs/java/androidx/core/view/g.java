// Stand-in for androidx.core ContentInfoCompat.Compat (private in the served jar): the wrapped ContentInfo's parts.
package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface g {
    int c();

    ClipData d();

    int h();

    ContentInfo i();
}

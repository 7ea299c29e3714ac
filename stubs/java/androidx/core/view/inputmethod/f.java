// Stand-in for androidx.core InputContentInfoCompat's API 25 implementation (minified; private in the served core): the
// content uri, its description and the link uri.
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;

public class f {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public f(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}

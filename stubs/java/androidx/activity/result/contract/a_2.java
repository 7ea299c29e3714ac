// Stand-in for a minified class merged into this package: Firebase datatransport's context provider (not served here).
package androidx.activity.result.contract;

import android.content.Context;

public class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }
}

// Stand-in for profileinstaller's ProfileInstaller statics (minified; not served here): the logging diagnostics callback b_2.
package androidx.profileinstaller;

import android.util.Log;

public final class e {
    public static final d b_2 = new d() {
        @Override
        public void g() {
        }

        @Override
        public void h(int code, Object data) {
            Log.d("ProfileInstaller", "result " + code + (data != null ? " " + data : ""));
        }
    };

    private e() {
    }
}

// Stand-in for profileinstaller's ProfileInstallReceiver (not served here): a receiver whose result code the callback sets.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    /**
     * Ignores intents; the library's receiver installs profiles.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // No ahead-of-time profile is installed here.
    }
}

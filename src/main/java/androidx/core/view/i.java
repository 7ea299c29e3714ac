/*
 * Logs the answer of a boolean permission request for kind 13 and does nothing for any other kind.
 */
package androidx.core.view;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/**
 * App result callback that R8 moved into this package, built with its kind. Kind 13: the answer to
 * the notification permission asked by the dashboard. It has no screen to report to, so the
 * answer is logged; without the permission notifications are simply not shown.
 */
public final class i implements ActivityResultCallback<Boolean> {
    public final int kind;

    public i(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        if (kind == 13) {
            // Boolean.TRUE.equals treats a null result as denied instead of throwing on unboxing.
            Log.i("Notifications", Boolean.TRUE.equals(granted) ? "Notification permission granted" : "Notification permission denied");
        }
    }
}

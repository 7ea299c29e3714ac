/*
 * Keyboard helper that closes the soft keyboard even when no view in the activity has focus.
 */
package com.google.android.material.shape;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/** The app's own keyboard helper. */
public final class e {
    private e() {
    }

    /** Hides the soft keyboard, and keeps it hidden until a field is touched. */
    public static void u(Activity activity) {
        // A null activity is ignored rather than dereferenced.
        if (activity == null) {
            return;
        }
        // The soft input mode keeps the keyboard from reopening on its own, beyond closing it
        // once.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View focus = activity.getCurrentFocus();
        // With no focused view the decor view supplies the window token; hideSoftInputFromWindow
        // only needs a token from this window.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}

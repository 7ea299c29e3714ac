/*
 * Static helpers for field text, one preference write and appending text into builders and views.
 */
package com.brentvatne.exoplayer;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/** The app's own small text and preference helpers. */
public final class l {
    private l() {
    }

    /** The trimmed text of a field. */
    public static String h(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** Stores one text preference at once. */
    public static void p(SharedPreferences prefs, String key, String value) {
        // commit() writes synchronously before returning; its success result is ignored.
        prefs.edit().putString(key, value).commit();
    }

    /** Appends s and shows the whole text. */
    public static void z(StringBuilder sb, String s, TextView textView) {
        sb.append(s);
        // The whole builder is set each time, so the view shows everything appended so far.
        textView.setText(sb.toString());
    }

    /** Whether the view's label is the given text. */
    public static boolean B(View view, String text) {
        // The view must be a TextView or the cast throws.
        return ((TextView) view).getText().toString().equals(text);
    }

    /** Appends four parts and returns the text. */
    public static String l(StringBuilder sb, String a, String b, String c, String d) {
        // The builder keeps the four parts for later calls as well as returning the full text.
        sb.append(a).append(b).append(c).append(d);
        return sb.toString();
    }
}

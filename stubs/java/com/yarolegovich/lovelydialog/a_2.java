// Stand-in for LovelyDialog's ClickListenerDecorator (minified name; LovelyDialog is not served here): runs the app's
// listener for a dialog button, then closes the dialog.
package com.yarolegovich.lovelydialog;

import android.app.Dialog;
import android.view.View;

public class a_2 implements View.OnClickListener {
    private final c dialog;
    private final View.OnClickListener listener;

    public a_2(c dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // This stub always closes the dialog; LovelyDialog closes it only when closeOnClick is
        // set.
        if (listener != null) {
            listener.onClick(v);
        }
        ((Dialog) dialog.a).dismiss();
    }
}

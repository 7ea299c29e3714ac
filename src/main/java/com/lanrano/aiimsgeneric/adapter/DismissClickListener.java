/*
 * Dismisses the dialog given to the constructor on any tap. The kind value does not change the
 * behaviour.
 */
package com.lanrano.aiimsgeneric.adapter;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of a dialog (kind 0 the request messages, kind 1 the patient ID card): dismisses it.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

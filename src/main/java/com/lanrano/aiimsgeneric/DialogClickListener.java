/*
 * Dialog button listener that dismisses its dialog on whichever button is pressed; kind is stored
 * but changes nothing about a click.
 */
package com.lanrano.aiimsgeneric;

import android.content.DialogInterface;

/** A dialog button that only closes its dialog (kind 2: "Dismiss"). */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Carries an owner and a kind. On each click it builds a fresh DialogClickHandler from them and
 * passes on the dialog and the button, so both listener types act the same for every kind.
 */
package com.lorrovia.atompaynetzsdk;

import android.content.DialogInterface;

/**
 * The dialog-button listener under its minified name: the same kinds as DialogClickHandler (7
 * closes the payment page, 8 closes a message dialog, 11 leads back to login after the profile
 * upload), so each click is handed to a DialogClickHandler of the same owner and kind.
 */
public final class g implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public g(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new DialogClickHandler(owner, kind).onClick(dialog, which);
    }
}

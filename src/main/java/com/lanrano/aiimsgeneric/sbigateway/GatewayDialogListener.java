/*
 * Dismisses a gateway result dialog and closes its GatewayWebViewActivity when OK is pressed.
 */
package com.lanrano.aiimsgeneric.sbigateway;

import android.content.DialogInterface;

/**
 * OK on the failed (kind 0) or aborted (kind 1) transaction dialog: closes the gateway screen.
 */
public final class GatewayDialogListener implements DialogInterface.OnClickListener {
    public final GatewayWebViewActivity activity;
    public final int kind;

    public GatewayDialogListener(GatewayWebViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // kind is stored but not read here, so kind 0 and kind 1 both cancel the dialog and then
        // finish the activity.
        dialog.cancel();
        activity.finish();
    }
}

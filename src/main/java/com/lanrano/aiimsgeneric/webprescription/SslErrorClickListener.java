/*
 * Dialog button listener bound to an SslErrorHandler. Any click cancels the handler, which stops
 * the load that raised the SSL error.
 */
package com.lanrano.aiimsgeneric.webprescription;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorClickListener implements DialogInterface.OnClickListener {

    /**
     * Chooses the branch in onClick; both branches cancel.
     */
    public final int which;

    public final SslErrorHandler handler;

    public SslErrorClickListener(SslErrorHandler sslErrorHandler, int i) {
        this.which = i;
        this.handler = sslErrorHandler;
    }

    // The load is cancelled on an SSL error, whatever the value of which.
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            case 0: {
                this.handler.cancel();
                return;
            }
            default: {
                this.handler.cancel();
                return;
            }
        }


    }
}

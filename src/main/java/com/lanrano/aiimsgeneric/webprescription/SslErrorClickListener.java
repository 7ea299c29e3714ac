package com.lanrano.aiimsgeneric.webprescription;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

import com.lanrano.aiimsgeneric.AppConfig;

public final class SslErrorClickListener implements DialogInterface.OnClickListener {

    public final int which;

    public final SslErrorHandler handler;

    public SslErrorClickListener(SslErrorHandler sslErrorHandler, int i) {
        this.which = i;
        this.handler = sslErrorHandler;
    }

    // which == 0 proceeds past the SSL error; any other value cancels the load.
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            case 0: {
                int flags = AppConfig.flags;
                this.handler.proceed();
                return;
            }
            default: {
                int flags = AppConfig.flags;
                this.handler.cancel();
                return;
            }
        }


    }
}

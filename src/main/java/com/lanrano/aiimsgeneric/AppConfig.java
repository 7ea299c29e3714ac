/*
 * Shows and hides the web prescription screen's progress bar as pages start and finish loading,
 * and shows a two-button dialog when a page reports a certificate error. Each callback casts
 * activity to ViewPrescriptionActivity, so this client may only be set on that screen; any other
 * activity makes the first page event throw ClassCastException. ViewPrescriptionActivity's
 * progressBar field must already be assigned before a page starts loading.
 */
package com.lanrano.aiimsgeneric;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrano.aiimsgeneric.webprescription.SslErrorClickListener;
import com.lanrano.aiimsgeneric.webprescription.ViewPrescriptionActivity;

/**
 * The web view client of the web prescription screen (kind 1): shows the progress bar while a
 * page loads, and tells the user of a certificate error; the page is not loaded past it.
 */
public final class AppConfig extends WebViewClient {
    public final Activity activity;
    public final int kind;

    /**
     * kind is stored as given; none of the callbacks here branch on it.
     */
    public AppConfig(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // super runs first, then the bar is shown; the same bar is hidden in onPageFinished.
        super.onPageStarted(view, url, favicon);
        ((ViewPrescriptionActivity) activity).progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        ((ViewPrescriptionActivity) activity).progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        new AlertDialog.Builder(activity)
                .setMessage("The certificate of this page is not trusted. Continue anyway?")
                .setPositiveButton("Continue", new SslErrorClickListener(handler, 0))
                .setNegativeButton("Cancel", new SslErrorClickListener(handler, 1))
                .show();
    }
}

/*
 * Base type keeping a final reference to one activity for subclasses such as WebViewHolder that
 * need it after construction.
 */
package com.lanrano.aiimsgeneric.ccavGateway.activity;

import android.app.Activity;

/**
 * Holds the checkout screen that the gateway page reports back to.
 */
public class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}

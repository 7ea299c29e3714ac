/*
 * Reusable click listener that finishes the activity it was given, and keeps a reference to it for
 * as long as the view keeps the listener.
 */
package com.example.aiims_rx_creation.activity;

import android.app.Activity;
import android.view.View;

/** Back button of a desk screen: closes it. */
public final class BackButtonClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackButtonClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Defers work by 100 ms. Each click posts a new v0, built from this listener and the value 25, to
 * the activity's main handler.
 */
package com.example.imeddeskchatbot;

import android.view.View;

import androidx.appcompat.app.v0;

public final class PostDelayedClickListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;

    public PostDelayedClickListener(iMedDeskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mainHandler.postDelayed(new v0(this, 25), 100L);
    }
}

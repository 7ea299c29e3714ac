/*
 * Holds the result screen it was built for and closes that screen on any click, returning to
 * whatever activity lies beneath it.
 */
package com.norrodor.sovary.qrscanner.registration;

import android.view.View;

/**
 * Closes the ABHA registration result screen.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final AbhaRegistrationResponseActivity activity;

    public CancelClickListener(AbhaRegistrationResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}

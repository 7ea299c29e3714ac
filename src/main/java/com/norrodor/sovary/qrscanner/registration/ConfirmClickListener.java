/*
 * Opens the ABHA-address login from the create screen and copies every extra of that screen's
 * starting intent into the new intent.
 */
package com.norrodor.sovary.qrscanner.registration;

import android.content.Intent;
import android.view.View;

import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;

/**
 * Already have an ABHA: log in with its ABHA address. The linking extras of CreateAbhaActivity go along.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final CreateAbhaActivity activity;

    public ConfirmClickListener(CreateAbhaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, LoginWithABHAAddress.class);
        intent.putExtras(activity.getIntent());
        // The create screen is not finished, so back from the login returns to it with its extras
        // unchanged.
        activity.startActivity(intent);
    }
}

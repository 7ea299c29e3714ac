/*
 * Opens the screen that makes an ABHA address from an existing ABHA number and forwards all extras
 * of the create screen's intent; the create screen stays open underneath.
 */
package com.norrodor.sovary.qrscanner.registration;

import android.content.Intent;
import android.view.View;

import com.norrodor.sovary.qrscanner.registrationwithabhanumber.CreateAbhaAddressWithAbhaNumberActivity;

/**
 * Create an ABHA address for an existing ABHA number. The linking extras of CreateAbhaActivity go along.
 */
public final class LoginAbhaClickListener implements View.OnClickListener {
    public final CreateAbhaActivity activity;

    public LoginAbhaClickListener(CreateAbhaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CreateAbhaAddressWithAbhaNumberActivity.class);
        intent.putExtras(activity.getIntent());
        // Started without finishing, so back returns to the create screen.
        activity.startActivity(intent);
    }
}

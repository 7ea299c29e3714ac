/*
 * Opens mobile-number registration from the create screen with every extra of its intent copied
 * over, so a "mobileno" extra reaches the next screen when the create screen was given one.
 */
package com.norrodor.sovary.qrscanner.registration;

import android.content.Intent;
import android.view.View;

import com.norrodor.sovary.qrscanner.registrationmobileno.CreateAbhaWithMobileNoLogin;

/**
 * Create the ABHA with a mobile number instead of Aadhaar. The linking extras of CreateAbhaActivity go along.
 */
public final class LoginMobileClickListener implements View.OnClickListener {
    public final CreateAbhaActivity activity;

    public LoginMobileClickListener(CreateAbhaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CreateAbhaWithMobileNoLogin.class);
        intent.putExtras(activity.getIntent());
        // The create screen is left on the stack for back navigation.
        activity.startActivity(intent);
    }
}

/*
 * Ties the Continue button of CreateAbhaActivity to a consent checkbox, enabling the button
 * exactly while the box is checked.
 */
package com.norrodor.sovary.qrscanner.login;

import android.widget.CompoundButton;

import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;

/**
 * Consent checkbox of the ABHA screens: Continue is usable only while consent is given.
 */
public final class AbhaConsentCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CreateAbhaActivity activity;
    public final int kind;

    public AbhaConsentCheckListener(CreateAbhaActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Runs on each check change; before the first change, the button keeps whatever state the
        // activity gave it.
        activity.materialContinueButton.setEnabled(isChecked);
    }
}

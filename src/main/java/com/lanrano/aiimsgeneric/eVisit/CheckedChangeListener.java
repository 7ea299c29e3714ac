/*
 * Radio-group listener that makes a sheet's submit button usable once a reason is picked. Whatever
 * the kind, it casts target to CancelReasonCallback, fetches its submit button and sets it fully
 * opaque and enabled.
 */
package com.lanrano.aiimsgeneric.eVisit;

import android.widget.Button;
import android.widget.RadioGroup;

import com.payu.commonui.view.customViews.CancelReasonCallback;

/**
 * Checked-change listener by kind. Kind 1: the reason list of PayU's cancel-reason sheet (target
 * is the sheet's CancelReasonCallback). The sheet shows its submit button disabled at half
 * opacity; once a reason is picked the button becomes usable.
 */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // target must be a CancelReasonCallback; any other object throws ClassCastException on the
        // first checked change.
        CancelReasonCallback callback = (CancelReasonCallback) target;
        Button submitButton = callback.getSubmitButton();
        // The sheet may not have created its button yet, so a null button leaves the change
        // ignored.
        if (submitButton != null) {
            submitButton.setAlpha(1.0f);
            submitButton.setEnabled(true);
        }
    }
}

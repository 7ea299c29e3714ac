// Stand-in for PayU common UI's cancel-reason button listener (PayU is not served here): mode 0 (submit) reports the checked
// reason, with the typed details after it when there are any; mode 1 (skip) reports no reason.
package com.payu.commonui.view.customViews;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class CancelReasonClickListener implements View.OnClickListener {
    private final CancelReasonCallback callback;
    private final int mode;

    public CancelReasonClickListener(CancelReasonCallback callback, int mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        CancelReasonCallback.ReasonListener listener = callback.getReasonListener();
        if (listener == null) {
            return;
        }
        if (mode != 0) {
            listener.g("");
            return;
        }
        String reason = "";
        RadioGroup group = callback.getReasonsGroup();
        if (group != null && group.getCheckedRadioButtonId() != -1) {
            RadioButton checked = group.findViewById(group.getCheckedRadioButtonId());
            if (checked != null && checked.getText() != null) {
                reason = checked.getText().toString();
            }
        }
        if (callback.getDetailsInput() != null && callback.getDetailsInput().getText() != null) {
            String details = callback.getDetailsInput().getText().toString().trim();
            if (!details.isEmpty()) {
                reason = reason.isEmpty() ? details : reason + ": " + details;
            }
        }
        listener.g(reason);
    }
}

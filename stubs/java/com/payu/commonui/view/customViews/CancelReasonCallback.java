// Stand-in for PayU common UI's CancelReasonCallback (PayU is not served here): what the cancel-reason sheet needs from its
// host: the reasons to offer, the colours to use, where to report the chosen reason, and the sheet's views once made.
package com.payu.commonui.view.customViews;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.view.View;

import java.util.List;

public interface CancelReasonCallback {
    /** Hears the reason the user gave for cancelling ("" when none). */
    interface ReasonListener {
        void g(String reason);
    }

    ReasonListener getReasonListener();

    List<String> getReasons();

    String getPrimaryColor();

    String getTextColor();

    Button getSubmitButton();

    void setSubmitButton(Button button);

    View getSkipView();

    void setSkipView(View view);

    RadioGroup getReasonsGroup();

    void setReasonsGroup(RadioGroup group);

    EditText getDetailsInput();

    void setDetailsInput(EditText input);
}

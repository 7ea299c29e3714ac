/*
 * Empties the query input, then has the activity refresh its input state so that state reflects
 * the now empty field.
 */
package com.example.imeddeskchatbot;

import android.view.View;

public final class ResetQueryClickListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;

    public ResetQueryClickListener(iMedDeskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        iMedDeskMainActivity activity = this.activity;
        activity.msgInput.getText().clear();
        activity.updateInputState();
    }
}

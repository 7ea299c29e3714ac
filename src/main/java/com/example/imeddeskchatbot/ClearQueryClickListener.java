/*
 * Clears the typed query, hides the keyboard and drops input focus, then opens the activity's
 * language dialog so the user can start over.
 */
package com.example.imeddeskchatbot;

import android.view.View;

public final class ClearQueryClickListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;

    public ClearQueryClickListener(iMedDeskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        iMedDeskMainActivity activity = this.activity;
        activity.msgInput.getText().clear();
        activity.hideKeyboard(view);
        activity.msgInput.clearFocus();
        activity.showLanguageDialog();
    }
}

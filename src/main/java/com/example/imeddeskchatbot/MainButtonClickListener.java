/*
 * Opens the activity's feedback dialog when the bound view is clicked; the clicked view itself is
 * not used.
 */
package com.example.imeddeskchatbot;

import android.view.View;

public final class MainButtonClickListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;

    public MainButtonClickListener(iMedDeskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int defaultIndex = iMedDeskMainActivity.DEFAULT_INDEX;
        activity.showFeedbackDialog();
    }
}

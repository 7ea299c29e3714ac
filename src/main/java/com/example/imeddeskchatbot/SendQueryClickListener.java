/*
 * Sends the current input text through the activity. It then resets the selected option to 0 and
 * sets canSend, readying the screen for the next query.
 */
package com.example.imeddeskchatbot;

import android.view.View;

public final class SendQueryClickListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;

    public SendQueryClickListener(iMedDeskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        iMedDeskMainActivity activity = this.activity;
        String query = activity.msgInput.getText().toString();
        activity.selectedOption.intValue();
        activity.sendQuery(query);
        activity.selectedOption = 0;
        activity.canSend = true;
    }
}

/*
 * Click handler for the mic hint. It hides the keyboard through the activity, then shows a short
 * toast in English or Hindi, chosen by the activity's isEnglish flag, explaining that recording
 * works by press and hold.
 */
package com.example.imeddeskchatbot;

import android.view.View;
import android.widget.Toast;

/**
 * The mic hint beside the record button: hides the keyboard and tells how to ask by voice.
 */
public final class RecordSheetClickListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;

    public RecordSheetClickListener(iMedDeskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideKeyboard(view);
        Toast.makeText(activity, activity.isEnglish ? "Press and hold the mic button, speak, then release"
                : "माइक बटन दबाकर रखें, बोलें, फिर छोड़ दें", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Handles two clicks on the patient details screen, chosen by type: 0 closes the activity, and any
 * other value copies the CR number shown in crNumberText to the clipboard and confirms it with a
 * short toast.
 */
package com.example.aiims_rx_creation.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

public final class CrNumberClickListener implements View.OnClickListener {
    public final int type;
    public final PatientDetailsActivity activity;

    public CrNumberClickListener(PatientDetailsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                int i = PatientDetailsActivity.defaultIndex;
                activity.finish();
                break;
            default:
                // The "clipboard" string is Context.CLIPBOARD_SERVICE, and "CR_No" is only the
                // clip label; the copied text is the number itself.
                String crNumber = activity.binding.crNumberText.getText().toString();
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("CR_No", crNumber));
                Toast.makeText(activity, "CR_No copied", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}

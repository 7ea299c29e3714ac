/*
 * Builds a free-form speech recognition intent in the device's default language and starts it from
 * the Enquiry activity.
 */
package com.lanrano.aiimsgeneric.OPDEnquiry;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;

/**
 * Mic button of the OPD enquiry: asks the speech recognizer for the search text; the first result
 * comes back to Enquiry.onActivityResult with request code 10.
 */
public final class SpeechClickListener implements View.OnClickListener {
    public final Enquiry enquiry;

    public SpeechClickListener(Enquiry enquiry) {
        this.enquiry = enquiry;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak the department name");
        try {
            // Request code 10 is the value Enquiry.onActivityResult must match to take the spoken
            // text.
            enquiry.startActivityForResult(intent, 10);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(enquiry, "Speech input is not supported on this device", Toast.LENGTH_SHORT).show();
        }
    }
}

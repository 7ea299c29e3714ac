/*
 * Starts the platform speech recognizer when the search microphone is tapped. It asks for
 * free-form text in the device's default language, and the result is delivered to TariffActivity
 * under request code 10.
 */
package com.lanrano.aiimsgeneric.TariffEnquiry;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;

/**
 * The microphone button of the tariff search: asks the speech recognizer for the search text,
 * which comes back to TariffActivity.onActivityResult with request code 10.
 */
public final class SpeechSearchClickListener implements View.OnClickListener {
    public final TariffActivity activity;

    public SpeechSearchClickListener(TariffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak the tariff name");
        try {
            // The request code 10 must match the code TariffActivity checks in onActivityResult,
            // or the recognized text is never used.
            activity.startActivityForResult(intent, 10);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Speech recognition is not available.", Toast.LENGTH_SHORT).show();
        }
    }
}

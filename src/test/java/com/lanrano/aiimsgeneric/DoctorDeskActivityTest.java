/*
 * Drives the doctor's dictation screen under Robolectric. Each loop pass taps the speak button,
 * checks that a speech recognition request was started for a result, and answers it with one
 * recognised phrase. The note field must end up holding both phrases in the order spoken, joined
 * by a newline.
 */
package com.lanrano.aiimsgeneric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.EditText;

import com.lanrano.aiimsbhopal.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The doctor's speech to text: each recognised phrase is added to the note. */
@RunWith(RobolectricTestRunner.class)
public class DoctorDeskActivityTest {

    @Test
    public void spokenPhrasesAreAddedToTheNote() {
        DoctorDeskActivity activity = Robolectric.buildActivity(DoctorDeskActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        for (String phrase : Arrays.asList("Fever for three days", "Advised rest")) {
            activity.findViewById(R.id.btn_speak).performClick();
            // getNextStartedActivityForResult consumes the request, so each pass sees only the
            // request its own click started.
            ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, request.intent.getAction());
            Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(phrase)));
            // The reply is paired with the intent that was requested, so the shadow delivers it to
            // the activity as the result for that request.
            shadow.receiveResult(request.intent, Activity.RESULT_OK, result);
        }
        assertEquals("Fever for three days\nAdvised rest", ((EditText) activity.findViewById(R.id.edt_speech_text)).getText().toString());
    }
}

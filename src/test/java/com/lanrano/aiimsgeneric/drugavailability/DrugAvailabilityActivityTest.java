/*
 * Launches DrugAvailabilityActivity against the server and waits for three stock rows. Typing a
 * filter then cuts the list to two rows. Clicking the speech button starts a recognizer intent;
 * the test answers it with one phrase and waits for the single matching row. Every count is read
 * through the ListView's adapter.
 */
package com.lanrano.aiimsgeneric.drugavailability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.ListAdapter;

import com.lanrano.aiimsbhopal.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/** Job: drug availability (stock list, search, voice search). */
@RunWith(RobolectricTestRunner.class)
public class DrugAvailabilityActivityTest {
    static {
        Screens.server();
    }

    private static int rows(DrugAvailabilityActivity drugs) {
        ListAdapter adapter = drugs.listView.getAdapter();
        // -1 while no adapter is set, so an await on a row count stays false until the list has
        // loaded instead of throwing a NullPointerException.
        return adapter == null ? -1 : adapter.getCount();
    }

    @Test
    public void drugStockListSearchAndVoiceSearch() {
        DrugAvailabilityActivity drugs = Screens.launch(DrugAvailabilityActivity.class);
        assertTrue(Screens.await(() -> rows(drugs) == 3));
        String shown = Screens.texts(drugs).toString();
        assertTrue(shown, shown.contains("Paracetamol 500 mg Tab"));
        assertTrue(shown, shown.contains("1200"));
        // "Paracetamol 500 mg Tab" contains "mg Tab" rather than "mg tab", so the expected count
        // of 2 holds only if the filter ignores case.
        drugs.searchInput.setText("mg tab");
        assertTrue(Screens.await(() -> rows(drugs) == 2));

        drugs.speechButton.performClick();
        Intent speech = shadowOf(drugs).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        // The recognizer's result list holds one phrase; the screen is expected to search with it,
        // leaving one row.
        shadowOf(drugs).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("amoxicillin"))));
        assertTrue(Screens.await(() -> rows(drugs) == 1));
        assertTrue(Screens.texts(drugs).toString().contains("Amoxicillin 250 mg Cap"));
    }
}

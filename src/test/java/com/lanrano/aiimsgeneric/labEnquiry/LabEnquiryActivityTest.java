/*
 * Launches the lab enquiry screen and checks the list through its adapter's row count: the full
 * list loads, typing in the search field narrows it, and a speech recognition result fills the
 * search field and filters again. Every count is polled with Screens.await because the list fills
 * after launch rather than at once.
 */
package com.lanrano.aiimsgeneric.labEnquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.ListAdapter;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/** Job: the lab test enquiry (list, search, voice search). */
@RunWith(RobolectricTestRunner.class)
public class LabEnquiryActivityTest {
    static {
        Screens.server();
    }

    /**
     * Returns -1 while no adapter is set, so an await on a row count cannot pass before the first
     * load.
     */
    private static int rows(LabEnquiryActivity lab) {
        ListAdapter adapter = lab.labsListView.getAdapter();
        return adapter == null ? -1 : adapter.getCount();
    }

    @Test
    public void labTestsListSearchAndVoiceSearch() {
        LabEnquiryActivity lab = Screens.launch(LabEnquiryActivity.class);
        assertTrue(Screens.await(() -> rows(lab) == 3));
        String shown = Screens.texts(lab).toString();
        assertTrue(shown, shown.contains("MRI Brain"));
        assertTrue(shown, shown.contains("Haematology Lab"));
        lab.searchField.setText("blood");
        assertTrue(Screens.await(() -> rows(lab) == 2));

        lab.findViewById(R.id.speech_search).performClick();
        Intent speech = shadowOf(lab).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        // Hands the activity a RESULT_OK answer carrying one recognised phrase, as the recognizer
        // would. The next lines expect the screen to copy it into the search field and filter to
        // one row.
        shadowOf(lab).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Collections.singletonList("MRI"))));
        assertEquals("MRI", lab.searchField.getText().toString());
        assertTrue(Screens.await(() -> rows(lab) == 1));
    }
}

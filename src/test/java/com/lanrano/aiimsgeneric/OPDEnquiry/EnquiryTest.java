/*
 * Drives the OPD roster enquiry screen end to end. The general rosters load first, and the search
 * box filters the rows. The speech button hands its first recognised phrase to the search box, and
 * the radio buttons switch between special and all rosters. Row counts come from the list adapter,
 * and each step waits through Screens.await.
 */
package com.lanrano.aiimsgeneric.OPDEnquiry;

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
import java.util.Arrays;

/** Job: the OPD roster enquiry (all / general / special, search, voice search). */
@RunWith(RobolectricTestRunner.class)
public class EnquiryTest {
    static {
        Screens.server();
    }

    /**
     * Returns -1 while no adapter is set, so a list not yet loaded is never mistaken for an empty
     * result of 0 rows.
     */
    private static int rows(Enquiry enquiry) {
        ListAdapter adapter = enquiry.departmentList.getAdapter();
        return adapter == null ? -1 : adapter.getCount();
    }

    @Test
    public void rostersFilterSearchAndVoiceSearch() {
        Enquiry enquiry = Screens.launch(Enquiry.class);
        // general rosters first
        assertTrue(Screens.await(() -> rows(enquiry) == 2));
        enquiry.searchEditText.setText("cardio");
        assertTrue(Screens.await(() -> rows(enquiry) == 1));

        enquiry.speechButton.performClick();
        Intent speech = shadowOf(enquiry).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        // The result lists two candidates; the screen is expected to take only the first,
        // "medicine", into the search box.
        shadowOf(enquiry).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("medicine", "medicines"))));
        assertEquals("medicine", enquiry.searchEditText.getText().toString());
        assertTrue(Screens.await(() -> rows(enquiry) == 1 && Screens.texts(enquiry).toString().contains("Medicine Unit I")));

        // chosen by a tap, as a user does: RadioGroup.check() calls the listener three times, so three requests
        enquiry.findViewById(R.id.radio_special).performClick();
        assertTrue(Screens.await(() -> Screens.texts(enquiry).toString().contains("Heart Failure Clinic")));
        enquiry.findViewById(R.id.radio_all).performClick();
        // With all rosters selected, 3 rows show. The search that follows matches nothing and must
        // give 0 rows, not -1, so the adapter stays set.
        assertTrue(Screens.await(() -> rows(enquiry) == 3));
        enquiry.searchEditText.setText("xyzclinic");
        assertTrue(Screens.await(() -> rows(enquiry) == 0));
    }
}

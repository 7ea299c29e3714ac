/*
 * Walks the patient's scanned-prescription viewer through three fragments in the same container:
 * the visit list, the episodes of the chosen visit, and the page images of the chosen episode.
 * Each step clicks a row and then polls until the container holds the next fragment type before
 * casting it. The CR number is saved to UserPreferences before launch, and the episode fragment
 * must receive that same number in its arguments. The test ends by going back and choosing the
 * second episode, which yields a toast instead of pages.
 */
package com.lanrano.aiimsgeneric.newPatientPrescriptionscanner.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.View;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.ViewPrescription;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The patient views scanned prescriptions: a visit, its episode, then the page images. */
@RunWith(RobolectricTestRunner.class)
public class ViewPrescriptionFragmentTest {
    static { Screens.server(); }

    /**
     * Reads whichever fragment currently fills R.id.container. Callers poll this until it changes
     * type, because a cast made too early would throw.
     */
    private static Fragment shown(ViewPrescription activity) {
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void visitEpisodePages() {
        new UserPreferences(RuntimeEnvironment.getApplication(), 0).setCrNo("239212400001234");
        ViewPrescription activity = Screens.launch(ViewPrescription.class);
        PatientFragment visits = (PatientFragment) shown(activity);
        // More than one child must be laid out, so the visit list has loaded and row 0 exists to
        // click.
        Screens.await(() -> visits.patientList.getChildCount() > 1);
        assertTrue(Screens.texts(activity).toString(), Screens.texts(activity).toString().contains("Cardiology"));
        visits.patientList.getChildAt(0).performClick();

        Screens.await(() -> shown(activity) instanceof SelectEpisodeFragment);
        SelectEpisodeFragment episodes = (SelectEpisodeFragment) shown(activity);
        assertEquals("239212400001234", episodes.getArguments().getString("crno"));
        Screens.await(() -> episodes.episodeList.getChildCount() > 0);
        episodes.episodeList.getChildAt(0).performClick();

        Screens.await(() -> shown(activity) instanceof ViewPrescriptionFragment);
        ViewPrescriptionFragment pages = (ViewPrescriptionFragment) shown(activity);
        // page2Button becoming enabled is the sign that the page images have arrived. Page 1 shows
        // first, and clicking page 2 swaps which image view is visible.
        Screens.await(() -> pages.page2Button.isEnabled());
        assertEquals(View.VISIBLE, pages.imageView1.getVisibility());
        assertNotNull(pages.imageView1.getDrawable());
        pages.page2Button.performClick();
        assertEquals(View.VISIBLE, pages.imageView2.getVisibility());
        assertEquals(View.GONE, pages.imageView1.getVisibility());

        // The other episode's visit has no scanned pages.
        pages.getView().findViewById(R.id.btn_back).performClick();
        Screens.await(() -> shown(activity) instanceof SelectEpisodeFragment);
        SelectEpisodeFragment back = (SelectEpisodeFragment) shown(activity);
        Screens.await(() -> back.episodeList.getChildCount() > 1);
        back.episodeList.getChildAt(1).performClick();
        // The result of await is asserted here, so a toast that never appears fails the test
        // instead of passing silently.
        assertTrue(Screens.await(() -> "No Prescription found for this episode".equals(ShadowToast.getTextOfLatestToast())));
    }
}

/*
 * Tests the launch path. SplashScreen loads the feature codes and hands them to
 * OnBoardingActivity, whose slides and dots drop the switched-off features. The get-started button
 * appears only on the last slide and leads to LoginMainScreenActivity. A stored patient session
 * skips all this and goes to PatientDrawerHomeActivity, and a launch with action "103" closes at
 * once.
 */
package com.lanrano.aiimsgeneric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.onboarding.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Job: the launcher loads the feature codes and hands them to the onboarding, which leads to the login choice. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    static {
        Screens.server();
    }

    @Test
    public void launchShowsOnboardingThenLogin() {
        Activity splash = Screens.launch(SplashScreen.class);
        OnBoardingActivity onboarding = (OnBoardingActivity) Screens.next(splash);
        // The splash finishes itself when it hands over to the onboarding.
        assertTrue(splash.isFinishing());
        // the stand-in switches no feature off: all five slides and dots
        assertEquals(5, onboarding.adapter.getCount());
        assertEquals(5, onboarding.dotsContainer.getChildCount());
        assertTrue(Screens.texts(onboarding).contains(onboarding.getString(R.string.ob_header1)));
        // The get-started button stays hidden until the pager reaches the last slide.
        assertFalse(onboarding.getStartedButton.isShown());
        Screens.swipeToLast(onboarding.viewPager);
        assertTrue(onboarding.getStartedButton.isShown());
        onboarding.findViewById(R.id.btn_get_started).performClick();
        assertTrue(Screens.next(onboarding) instanceof LoginMainScreenActivity);
    }

    @Test
    public void switchedOffFeaturesDropTheirSlides() {
        // Two switched-off codes remove two of the five slides, leaving 3 pages and 3 dots, and
        // the second header's slide is among those removed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnBoardingActivity.class)
                .putExtra("fetaureIdArrayList", new ArrayList<>(Arrays.asList("AP", "CR")));
        OnBoardingActivity onboarding = Screens.launch(OnBoardingActivity.class, intent);
        assertEquals(3, onboarding.adapter.getCount());
        assertEquals(3, onboarding.dotsContainer.getChildCount());
        String texts = Screens.texts(onboarding).toString();
        assertFalse(texts.contains(onboarding.getString(R.string.ob_header2)));
        ViewPager pager = onboarding.findViewById(R.id.pager_introduction);
        // Moving to page index 2, the last of 3, gives currentPage 3, so currentPage counts pages
        // from 1.
        pager.setCurrentItem(2);
        Screens.await(() -> true);
        assertEquals(3, onboarding.currentPage);
    }

    @Test
    public void loggedInPatientGoesStraightHome() {
        // A stored profile with module name "patientlogin" sends the launcher straight to the
        // patient home.
        com.lanrano.aiimsgeneric.util.UserPreferences session =
                new com.lanrano.aiimsgeneric.util.UserPreferences(RuntimeEnvironment.getApplication(), 0);
        session.setPatientDetails(App.parseProfileList(
                "[{\"crNo\":\"239212400001234\",\"firstName\":\"Ramesh\",\"mobileNo\":\"9876543210\"}]").get(0));
        session.setModuleName("patientlogin");
        Activity splash = Screens.launch(SplashScreen.class);
        // peek leaves the started intent in place so the assertion below can still take it; the
        // start may come after the launch returns.
        Screens.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(PatientDrawerHomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rejectedCallClosesTheLauncher() {
        Intent reject = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class).setAction("103");
        Activity splash = Screens.launch(SplashScreen.class, reject);
        assertTrue(splash.isFinishing());
        // Idling the main looper runs any work the splash posted, and still nothing is started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}

/*
 * Walks a patient through the app's start. It launches the splash, follows each started screen
 * with Screens.next and pages the onboarding to its last slide. It then enters a mobile number,
 * logs in, picks the first CR profile and reaches the home. show prints each screen's visible
 * texts. Every step needs the previous screen's click first, because next waits for that screen to
 * start another.
 */
package com.lanrano.aiimsbhopal;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;

import com.lanrano.aiimsgeneric.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (not a test: surefire leaves it out unless named). Boots the launcher under Robolectric with the
 * stand-in hospital server, walks a patient from the splash screen to the home screen, and prints what each
 * screen shows. Run: mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    static {
        Screens.server();
    }

    /**
     * Returns its argument, so launching and printing chain in one expression.
     */
    private static Activity show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : Screens.texts(screen)) {
            System.out.println("   " + text);
        }
        return screen;
    }

    @Test
    public void run() {
        Activity splash = show(Screens.launch(SplashScreen.class));
        Activity onboarding = show(Screens.next(splash));
        Screens.swipeToLast(onboarding.findViewById(R.id.pager_introduction));
        onboarding.findViewById(R.id.btn_get_started).performClick();
        Activity login = show(Screens.next(onboarding));
        ((EditText) login.findViewById(R.id.edt_mobile_no)).setText("9876543210");
        login.findViewById(R.id.btn_patient_login).performClick();
        Activity profiles = show(Screens.next(login));
        ListView list = profiles.findViewById(R.id.cr_list);
        // The profile list fills from the server, so its first row is clicked only after rows
        // appear.
        Screens.await(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Activity home = Screens.next(profiles);
        // The home fills its texts later. More than three visible texts is taken to mean it has
        // loaded before printing.
        Screens.await(() -> Screens.texts(home).size() > 3);
        show(home);
    }
}

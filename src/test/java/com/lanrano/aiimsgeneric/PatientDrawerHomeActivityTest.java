/*
 * Tests the patient home activity once a patient session is stored. The drawer header shows the CR
 * number and a masked mobile number, and the push token is uploaded and saved. Drawer items swap
 * the fragment in R.id.container, back keys return home and then ask to exit, and logout clears
 * the stored session. The share action builds a chooser, and the hospital screen's direction
 * button prefers a maps app over a browser. home() logs in and waits for the header, shown()
 * settles pending fragment work, and drawer() fires a menu item.
 */
package com.lanrano.aiimsgeneric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.view.KeyEvent;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.fragments.AboutUsFragment;
import com.lanrano.aiimsgeneric.fragments.HospitalInfoFragment;
import com.lanrano.aiimsgeneric.fragments.PatientHomeFragment;
import com.lanrano.aiimsgeneric.fragments.UserProfileFragment;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.lanrano.standin.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs: the patient home shell (drawer, header, exit dialog, push-token upload); logout; share the app. */
@RunWith(RobolectricTestRunner.class)
public class PatientDrawerHomeActivityTest {
    static {
        Screens.server();
    }

    /**
     * Stores profile 0 through PatientSession before launching, then waits until the patient's
     * name is on screen, so the header and first fragment are filled when a test starts.
     */
    private static PatientDrawerHomeActivity home() {
        PatientSession.logIn(0);
        PatientDrawerHomeActivity home = Screens.launch(PatientDrawerHomeActivity.class);
        Screens.await(() -> Screens.texts(home).contains("Ramesh Kumar"));
        return home;
    }

    /**
     * Runs pending fragment transactions first; otherwise a replacement just committed by a drawer
     * item or back key may not yet be in R.id.container.
     */
    private static Fragment shown(PatientDrawerHomeActivity home) {
        home.getFragmentManager().executePendingTransactions();
        return home.getFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Fires the menu item as a tap would, through the menu's item action, without opening the
     * drawer.
     */
    private static void drawer(PatientDrawerHomeActivity home, int item) {
        NavigationView nav = home.findViewById(R.id.patient_nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void shellShowsHeaderDrawerScreensAndExitDialog() {
        // HospitalServer is reset before this launch because the upload checks below read the
        // first recorded request.
        HospitalServer.reset();
        PatientDrawerHomeActivity home = home();
        NavigationView nav = home.findViewById(R.id.patient_nav_view);
        android.view.View header = nav.getHeaderView(0);
        assertTrue(((android.widget.TextView) header.findViewById(R.id.header_crno)).getText().toString().endsWith("239212400001234"));
        // only the last four digits of the mobile number
        assertTrue(((android.widget.TextView) header.findViewById(R.id.tv_mobile_no)).getText().toString().endsWith("3210"));
        assertTrue(shown(home) instanceof PatientHomeFragment);

        // push token: posted with the patient's CR and mobile number, then kept in the session
        Screens.await(() -> HospitalServer.records("HisServicesMobileApp/fcmNotification/saveFCMForPatient").size() > 0);
        // The first recorded upload body is read as JSON; its crNo and mobileNo fields must match
        // the stored profile.
        JsonObject saved = HospitalServer.records("HisServicesMobileApp/fcmNotification/saveFCMForPatient").get(0).getAsJsonObject();
        assertEquals("239212400001234", saved.get("crNo").getAsString());
        assertEquals("9876543210", saved.get("mobileNo").getAsString());
        String token = saved.get("fcmToken").getAsString();
        // Saving the token may finish later than the request, so the test waits for it before
        // asserting.
        Screens.await(() -> token.equals(new UserPreferences(home, 0).getFcmToken()));
        assertEquals(token, new UserPreferences(home, 0).getFcmToken());

        // Each drawer item replaces the fragment in R.id.container.
        drawer(home, R.id.my_account);
        assertTrue(shown(home) instanceof UserProfileFragment);
        drawer(home, R.id.aboutus);
        assertTrue(shown(home) instanceof AboutUsFragment);
        drawer(home, R.id.my_hospital);
        assertTrue(shown(home) instanceof HospitalInfoFragment);

        // Three back presses from the third drawer screen end on PatientHomeFragment. A fourth,
        // pressed on the home fragment, opens the exit dialog instead of leaving.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(shown(home) instanceof PatientHomeFragment);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit application?", String.valueOf(shadowOf(exit).getMessage()));
        // Confirming the dialog finishes the activity, which may happen after the click returns,
        // hence the wait.
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.await(home::isFinishing));
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToLogin() {
        PatientDrawerHomeActivity home = home();
        // what earlier logins on this device stored
        UserPreferences before = new UserPreferences(home, 0);
        // These values, including raw password and salt keys written straight to the preferences,
        // must all read back as "" after logout.
        before.setNdhmHealthId("ramesh@abdm");
        before.setUserDisplayName("Dr. Previous");
        before.prefs.edit().putString("password", "5f4dcc3b").putString("salt", "a1b2c3").commit();
        drawer(home, R.id.logout);
        assertEquals("User logged out successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginMainScreenActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        UserPreferences session = new UserPreferences(home, 0);
        assertEquals("", session.getCrNo());
        assertEquals("", session.getModuleName());
        assertEquals("", session.getNdhmHealthId());
        assertEquals("", session.getPassword());
        assertEquals("", session.getSalt());
        assertEquals("", session.getUserDisplayName());
    }

    @Test
    public void shareSendsTheAppLink() {
        PatientDrawerHomeActivity home = home();
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.action_share)));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent under EXTRA_INTENT, which is where the shared
        // text is read from.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(home.getString(R.string.share_app_link), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Registers an activity named pkg + ".Main" in the shadow package manager, with an ACTION_VIEW
     * filter for the given scheme. Intents with that scheme then resolve to it as if that app were
     * installed.
     */
    private static void installs(PatientDrawerHomeActivity home, String pkg, String scheme) throws Exception {
        android.content.ComponentName app = new android.content.ComponentName(pkg, pkg + ".Main");
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(home.getPackageManager());
        pm.addActivityIfNotPresent(app);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(app, filter);
    }

    @Test
    public void hospitalInfoGivesDirections() throws Exception {
        PatientDrawerHomeActivity home = home();
        drawer(home, R.id.my_hospital);
        shown(home);
        // With an app handling google.navigation URIs, the direction button is expected to target
        // that package with the hospital's coordinates.
        installs(home, "com.google.android.apps.maps", "google.navigation");
        home.findViewById(R.id.btn_hosp_direction).performClick();
        Intent maps = shadowOf(home).getNextStartedActivity();
        assertEquals("google.navigation:q=23.2094,77.4582", String.valueOf(maps.getData()));
        assertEquals("com.google.android.apps.maps", maps.getPackage());
    }

    @Test
    public void withoutMapsDirectionsOpenInTheBrowser() throws Exception {
        PatientDrawerHomeActivity home = home();
        drawer(home, R.id.my_hospital);
        shown(home);
        // Only an https handler is present, so the button falls back to a web maps URL with the
        // same coordinates and explains this in a toast.
        installs(home, "org.example.browser", "https");
        home.findViewById(R.id.btn_hosp_direction).performClick();
        assertEquals("Google Maps is not installed. Navigating to web browser", ShadowToast.getTextOfLatestToast());
        Intent web = shadowOf(home).getNextStartedActivity();
        assertTrue(String.valueOf(web.getData()).startsWith("https://www.google.com/maps/"));
        assertTrue(String.valueOf(web.getData()).contains("23.2094,77.4582"));
    }

    @Test
    public void aboutUsShowsSupportText() {
        PatientDrawerHomeActivity home = home();
        drawer(home, R.id.aboutus);
        shown(home);
        android.widget.TextView mail = home.findViewById(R.id.tv_mail);
        // getText on the resource may return styled text, so both sides are compared as plain
        // strings.
        assertEquals(home.getText(R.string.support_text).toString(), mail.getText().toString());
    }
}

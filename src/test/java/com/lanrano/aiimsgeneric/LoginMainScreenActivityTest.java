/*
 * Covers the patient entry point. Logging in with a registered mobile number leads to a profile
 * chooser. Picking the second profile opens the patient home, finishes the chooser, and stores
 * that profile's CR number, module name and list index. A short number is refused at once with a
 * toast; an unknown one is reported after the server answers, and nothing is started. Registration
 * posts a form, shows the new CR number in a dialog, and that number then appears among the
 * profiles for the registered mobile number.
 */
package com.lanrano.aiimsgeneric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.lanrano.standin.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs: patient login choosing one of the patient's CR profiles; registering a new patient. */
@RunWith(RobolectricTestRunner.class)
public class LoginMainScreenActivityTest {
    static {
        // Runs once for the class, before any of the four tests launches a screen.
        Screens.server();
    }

    @Test
    public void patientLogsInAsTheChosenProfile() {
        Activity login = Screens.launch(LoginMainScreenActivity.class);
        ((EditText) login.findViewById(R.id.edt_mobile_no)).setText("9876543210");
        login.findViewById(R.id.btn_patient_login).performClick();
        Activity profiles = Screens.next(login);
        assertTrue(profiles instanceof SelectCrActivity);
        ListView list = profiles.findViewById(R.id.cr_list);
        // Two profiles are expected for this mobile number; the wait ends once both rows exist.
        Screens.await(() -> list.getChildCount() == 2);
        // Row 1 is the second profile, which the checks below match by CR number and by stored
        // index 1.
        list.getChildAt(1).performClick();
        Activity home = Screens.next(profiles);
        assertTrue(home instanceof PatientDrawerHomeActivity);
        // The chooser must finish after the choice, so going back does not return to it.
        assertTrue(profiles.isFinishing());
        UserPreferences session = new UserPreferences(home, 0);
        assertEquals("239212400005678", session.getCrNo());
        assertEquals("patientlogin", session.getModuleName());
        // The stored index is the tapped row's position; -1 is the default read when nothing was
        // saved.
        assertEquals(1, session.prefs.getInt("index", -1));
        Screens.await(() -> Screens.texts(home).contains("239212400005678"));
        assertTrue(Screens.texts(home).contains("Sita Kumar"));
    }

    @Test
    public void shortMobileNumberIsRefused() {
        Activity login = Screens.launch(LoginMainScreenActivity.class);
        ((EditText) login.findViewById(R.id.edt_mobile_no)).setText("98765");
        login.findViewById(R.id.btn_patient_login).performClick();
        // Five digits fail the ten-digit check, and the toast is read at once with no wait.
        assertEquals("Please enter a valid 10 digit mobile number", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownMobileNumberIsReported() {
        Activity login = Screens.launch(LoginMainScreenActivity.class);
        ((EditText) login.findViewById(R.id.edt_mobile_no)).setText("9000000001");
        login.findViewById(R.id.btn_patient_login).performClick();
        // The toast is awaited because this refusal only comes after the lookup for the number
        // answers.
        assertTrue(Screens.await(() -> "No patient is registered with this mobile number".equals(ShadowToast.getTextOfLatestToast())));
        // Nothing is started, so the user stays on the login screen.
        assertEquals(null, org.robolectric.Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void newPatientRegisters() {
        // Clears stored records, so records(...).get(0) below is this test's registration.
        HospitalServer.reset();
        Activity login = Screens.launch(LoginMainScreenActivity.class);
        login.findViewById(R.id.btn_new_registration).performClick();
        RegistrationActivity form = (RegistrationActivity) Screens.next(login);
        Spinner cities = form.findViewById(R.id.city_spinner);
        // Three cities are awaited before index 1 is selected; that city is the one checked in the
        // post.
        Screens.await(() -> cities.getCount() == 3);
        cities.setSelection(1);
        form.firstNameInput.setText("Asha");
        form.lastNameInput.setText("Verma");
        form.ageInput.setText("30");
        form.mobileInput.setText("9123456780");
        form.addressInput.setText("Saket Nagar");
        form.genderGroup.check(R.id.rb_female);
        form.findViewById(R.id.btn_register).performClick();
        Screens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The stored post supplies the CR number that the dialog text must contain.
        JsonObject posted = HospitalServer.records("patientRegistration").get(0).getAsJsonObject();
        String crNo = posted.get("crNo").getAsString();
        assertTrue(shadowText(dialog).contains(crNo));
        assertEquals("Asha", posted.get("firstName").getAsString());
        // The female radio button is sent as F.
        assertEquals("F", posted.get("gender").getAsString());
        assertEquals("Indore", posted.get("city").getAsString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming the dialog must close the registration form.
        assertTrue(Screens.await(form::isFinishing));
        // the new patient logs in with the registered mobile number and finds the new CR number
        Activity login2 = Screens.launch(LoginMainScreenActivity.class);
        ((EditText) login2.findViewById(R.id.edt_mobile_no)).setText("9123456780");
        login2.findViewById(R.id.btn_patient_login).performClick();
        Activity profiles = Screens.next(login2);
        assertTrue(Screens.await(() -> Screens.texts(profiles).toString().contains("CR No.: " + crNo)));
    }

    /**
     * Reads the dialog's message through its shadow; String.valueOf turns a null message into the
     * text null.
     */
    private static String shadowText(AlertDialog dialog) {
        return String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getMessage());
    }
}

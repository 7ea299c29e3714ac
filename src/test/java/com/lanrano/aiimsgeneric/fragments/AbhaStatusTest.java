/*
 * Tests the ABHA health-ID flow on PatientDrawerHomeActivity. login writes a profile into
 * UserPreferences at an index: profile 0 has an ABHA on the server, profile 1 has none, and index
 * 5 matches no profile. home launches the screen, and started reads the next screen it launched.
 * The tests check that the health ID shows, or that the link-or-create alert appears. They check
 * that the appointment and registration cards are gated until an ABHA exists, leading to the
 * create or link screens. They also check that an unmatched profile sends the user back to CR
 * selection.
 */
package com.lanrano.aiimsgeneric.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.norrodor.sovary.qrscanner.Abha;
import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.norrodor.sovary.qrscanner.login.LoginWithABHAAddress;
import com.norrodor.sovary.qrscanner.registration.CreateAbhaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The health-ID status on the patient's home and the ABHA gate before appointments and registration. */
@RunWith(RobolectricTestRunner.class)
public class AbhaStatusTest {
    static { Screens.server(); }

    /** Logs in the profile at index of 9876543210 as PatientLoginClickListener does. */
    static void login(int index) {
        com.lanrano.standin.HospitalServer.reset(); // forgets ABHAs that other tests linked
        UserPreferences p = new UserPreferences(RuntimeEnvironment.getApplication(), 0);
        DeptUnitItem d = new DeptUnitItem();
        // Index 0 picks one CR number and any other index the second, so login(5) stores the
        // second patient's CR number with index 5.
        d.crNo = index == 0 ? "239212400001234" : "239212400005678";
        d.mobileNo = "9876543210";
        d.firstName = index == 0 ? "Ramesh" : "Sita";
        d.lastName = "Kumar";
        p.setPatientDetails(d);
        // commit writes synchronously, so the index is stored before the home screen is launched.
        p.sharedPreferences.edit().putInt("index", index).commit();
        p.setCrNo(d.crNo);
        p.setMobileNo("9876543210");
    }

    /** The next screen the activity started (permission requests skipped). */
    static Intent started(android.app.Activity a) {
        return com.norrodor.sovary.qrscanner.Abha.started(a);
    }

    static android.app.Activity home() {
        return Screens.launch(PatientDrawerHomeActivity.class);
    }

    @Test
    public void homeShowsHealthIdOrOffersCreateAndLink() {
        login(0);
        android.app.Activity a = home();
        TextView id = a.findViewById(R.id.healthid);
        // The health ID is filled in after the server answers, so the test waits for the text.
        assertTrue(Screens.await(() -> "ramesh.kumar@abdm".equals(id.getText().toString())));

        login(1);
        android.app.Activity b = home();
        assertTrue(Abha.alert() instanceof android.app.AlertDialog);
        AlertDialog dialog = Abha.alert();
        assertEquals("Do you like Link or Create ABHA ?", shadowOf(dialog).getMessage().toString());
        // The negative button links an existing ABHA: it opens LoginWithABHAAddress with the
        // patient's CR number and first name, and sets intentForLinking.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent link = started(b);
        assertEquals(LoginWithABHAAddress.class.getName(), link.getComponent().getClassName());
        assertEquals("239212400005678", link.getStringExtra("crno"));
        assertTrue(link.getBooleanExtra("intentForLinking", false));
        assertEquals("Sita", link.getStringExtra("Fname"));
    }

    @Test
    public void appointmentsAndRegistrationWaitForAnAbha() {
        login(1);
        android.app.Activity a = home();
        Abha.alert();
        // The opening alert is dismissed and ShadowAlertDialog reset, so the next
        // getLatestAlertDialog returns only the gate's dialog.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ShadowAlertDialog.reset();
        a.findViewById(R.id.card_appointment).performClick();
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(gate).getMessage().toString().contains("mandatory"));
        // The positive button creates an ABHA, passing the hospital code as abdmlinkHosCode.
        gate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent create = started(a);
        assertEquals(CreateAbhaActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("23921", create.getStringExtra("abdmlinkHosCode"));

        a.findViewById(R.id.card_registration).performClick();
        // The registration card shows the same gate; its negative button leads to the link screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(LoginWithABHAAddress.class.getName(), started(a).getComponent().getClassName());

        // With an ABHA number the appointment card opens the appointments.
        login(0);
        android.app.Activity b = home();
        // Waits until the health ID shows, so the card is clicked only after the ABHA has loaded
        // and the gate no longer applies.
        Screens.await(() -> ((TextView) b.findViewById(R.id.healthid)).getText().length() > 0);
        b.findViewById(R.id.card_appointment).performClick();
        assertEquals(com.lanrano.aiimsgeneric.appointment.OPDAppointmentActivity.class.getName(),
                started(b).getComponent().getClassName());
    }

    @Test
    public void profileNoLongerRegisteredGoesBackToCrSelection() {
        // Index 5 stores a profile index that the home screen cannot match, so it starts
        // SelectCrActivity and finishes itself.
        login(5);
        android.app.Activity a = home();
        Intent select = started(a);
        assertEquals(com.lanrano.aiimsgeneric.SelectCrActivity.class.getName(), select.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}

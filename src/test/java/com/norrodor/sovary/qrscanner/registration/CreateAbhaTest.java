/*
 * Walks ABHA creation from Aadhaar. CreateAbhaActivity takes consent and a 12-digit Aadhaar
 * number, VarificationActivity the OTP, and AdharWithProfile the health ID.
 * AbhaRegistrationResponseActivity then shows the new number, which the patient home for the CR
 * number must also show. The second test checks refusals at two steps: an unknown Aadhaar number,
 * and a health ID that is too short. Fields without a public handle are filled by id through
 * Abha.type with ViewIds.
 */
package com.norrodor.sovary.qrscanner.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.CheckBox;

import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.standin.HospitalServer;
import com.norrodor.sovary.qrscanner.Abha;
import com.norrodor.sovary.qrscanner.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Create an ABHA from an Aadhaar OTP and link it to the CR number. */
@RunWith(RobolectricTestRunner.class)
public class CreateAbhaTest {
    static { Screens.server(); }

    @Before
    public void login() {
        Abha.login();
    }

    @Test
    public void aadhaarOtpCreatesAnAbhaLinkedToTheCrNumber() {
        CreateAbhaActivity create = Screens.launch(CreateAbhaActivity.class, Abha.fromHome(CreateAbhaActivity.class));
        // Continue starts disabled; the consent box is ticked next, before it is clicked.
        assertFalse(create.materialContinueButton.isEnabled());
        ((CheckBox) create.findViewById(ViewIds.checkBox)).setChecked(true);
        Abha.type(create, ViewIds.adhar_mumber, "123412341234");
        create.materialContinueButton.performClick();
        VarificationActivity otp = Abha.next(create, VarificationActivity.class);
        Abha.type(otp, ViewIds.editText, "123456");
        otp.verifyButton.performClick();
        AdharWithProfile profile = Abha.next(otp, AdharWithProfile.class);
        Abha.type(profile, ViewIds.healthIdInput, "sita.kumar");
        profile.createButton.performClick();
        AbhaRegistrationResponseActivity done = Abha.next(profile, AbhaRegistrationResponseActivity.class);
        // The new number must be 91 then three dash-separated groups of four digits, like
        // 91-1234-5678-9012.
        assertTrue(done.abhaNoView.getText().toString().matches("91-\\d{4}-\\d{4}-\\d{4}"));
        // A dialog must be showing after creation, besides the link toast checked next.
        assertTrue(Abha.alert() instanceof android.app.AlertDialog);
        assertEquals("ABHA is successfully linked with Your CR Number", ShadowToast.getTextOfLatestToast());
        // This path leaves no abdmlinkConfirm extra in the response intent.
        assertNull(done.getIntent().getStringExtra("abdmlinkConfirm"));
        // the home of the CR number now shows the ABHA just linked
        com.lanrano.aiimsgeneric.PatientSession.logIn(1);
        android.app.Activity home = Screens.launch(com.lanrano.aiimsgeneric.PatientDrawerHomeActivity.class);
        android.widget.TextView id = home.findViewById(com.lanrano.aiimsbhopal.R.id.healthid);
        // The home's healthid field must come to equal the number shown on the response screen,
        // not just any number.
        assertTrue(Screens.await(() -> id.getText().toString().equals(done.abhaNoView.getText().toString())));
    }

    @Test
    public void unknownAadhaarAndShortHealthIdAreRefused() {
        CreateAbhaActivity create = Screens.launch(CreateAbhaActivity.class, Abha.fromHome(CreateAbhaActivity.class));
        ((CheckBox) create.findViewById(ViewIds.checkBox)).setChecked(true);
        // 999999999999 is an Aadhaar number the server refuses, answering "Invalid Aadhaar
        // Number".
        Abha.type(create, ViewIds.adhar_mumber, "999999999999");
        create.materialContinueButton.performClick();
        assertTrue(Screens.await(() -> "Invalid Aadhaar Number".equals(ShadowToast.getTextOfLatestToast())));
        // A refusal must keep the user here: no next activity is started and the progress dialog
        // is closed again.
        assertNull(Abha.started(create));
        assertFalse(create.progressDialog.isShowing());

        // Opened directly with txnId aad-txn-1, so the health ID check is tested without the
        // Aadhaar and OTP steps.
        AdharWithProfile profile = Screens.launch(AdharWithProfile.class, Abha.fromHome(AdharWithProfile.class).putExtra("txnId", "aad-txn-1"));
        Abha.type(profile, ViewIds.healthIdInput, "abc");
        profile.createButton.performClick();
        // A three-letter ID such as abc is refused on the field itself; progressDialog is still
        // null, so no request dialog was ever made.
        assertEquals("Invalid Health ID", profile.healthIdInput.getError().toString());
        assertNull(profile.progressDialog);
    }
}

/*
 * Robolectric tests for the profile screen of a logged-in user. Setup logs in, stores a token in
 * default shared preferences and waits for the profile view to show. One test checks the shown
 * address, gender, QR image and card file, then feeds a scanned QR result back to the profile and
 * follows the share screen to two response screens. The other opens the editor, saves a changed
 * address, checks the request HospitalServer recorded, and returns a result so the profile
 * reloads.
 */
package com.norrodor.sovary.qrscanner.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.zxing.client.android.Intents;
import com.lanrano.aiimsbhopal.Screens;
import com.norrodor.sovary.qrscanner.Abha;
import com.norrodor.sovary.qrscanner.ResponseScreenActivity;
import com.norrodor.sovary.qrscanner.share.ResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ABHA profile and card, and sharing the profile with a hospital by scanning its QR code. */
@RunWith(RobolectricTestRunner.class)
public class AbhaProfileTest {
    static { Screens.server(); }

    ProfileActivity profile;

    @Before
    public void loggedIn() {
        Abha.login();
        // commit() writes synchronously, so the token is stored before the profile activity is
        // launched on the next line.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("token", "token-ramesh").commit();
        profile = Screens.launch(ProfileActivity.class);
        // Each test starts only once the profile view is visible, so its fields are filled.
        assertTrue(Screens.await(() -> profile.profileView.getVisibility() == View.VISIBLE));
    }

    @Test
    public void profileCardAndShareWithHospital() {
        assertEquals("ramesh.kumar@abdm", profile.abhaAddressView.getText().toString());
        assertEquals("Male", profile.genderView.getText().toString());
        assertTrue(Screens.await(() -> profile.qrCodeView.getDrawable() != null));

        profile.cardButton.performClick();
        AbhaCardActivity card = Abha.next(profile, AbhaCardActivity.class);
        assertTrue(Screens.await(() -> card.cardFile != null && card.cardFile.length() > 0));

        profile.shareButton.performClick();
        Intent scan = Abha.started(profile);
        assertNotNull(scan);
        // The scanned text carries hip-id=IN2310001 as a query parameter, and the share screen
        // must expose exactly that value as hipId.
        Intent scanned = new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, "https://phrsbx.abdm.gov.in/share-profile?hip-id=IN2310001&counter-id=7")
                .putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE");
        // Delivering RESULT_OK for the Intent the share button started plays the part of the
        // scanner returning a QR code.
        shadowOf(profile).receiveResult(scan, Activity.RESULT_OK, scanned);
        ResultActivity share = Abha.next(profile, ResultActivity.class);
        assertEquals("IN2310001", share.hipId);
        assertTrue(Screens.await(() -> share.hospitalLayout.getVisibility() == View.VISIBLE));
        assertTrue(Screens.texts(share).toString(), Screens.texts(share).toString().contains("AIIMS Bhopal"));
        share.shareButton.performClick();
        ResponseScreenActivity done = Abha.next(share, ResponseScreenActivity.class);
        // The text must be "Token Number: " followed by one or more digits, such as "Token Number:
        // 12".
        assertTrue(done.tokenView.getText().toString(), done.tokenView.getText().toString().matches("Token Number: \\d+"));
        // each share gets a new queue token
        share.shareButton.performClick();
        ResponseScreenActivity again = Abha.next(share, ResponseScreenActivity.class);
        assertTrue(!done.tokenView.getText().toString().equals(again.tokenView.getText().toString()));
    }

    @Test
    public void editedProfileIsSavedAndReloaded() {
        // Clearing earlier records makes saved.get(0) the update sent by this test.
        com.lanrano.standin.HospitalServer.reset();
        profile.editButton.performClick();
        Intent edit = Abha.started(profile);
        // The editor is launched by hand with the Intent the profile started, so it gets the same
        // extras.
        EditAbhaProfileActivity editor = Screens.launch(EditAbhaProfileActivity.class, edit);
        assertEquals("Ramesh", editor.firstNameInput.getText().toString());
        editor.addressInput.setText("14 Lake View Road");
        editor.saveButton.performClick();
        assertTrue(Screens.await(editor::isFinishing));
        com.google.gson.JsonArray saved = com.lanrano.standin.HospitalServer.records("hip/phr/profile/phr/update");
        assertTrue(saved.toString(), saved.toString().contains("14 Lake View Road"));
        // This test never sets the district code, so "425" must come from the profile data the
        // editor loaded.
        assertEquals("425", saved.get(0).getAsJsonObject().get("districtCode").getAsString());
        shadowOf(profile).receiveResult(edit, Activity.RESULT_OK, null);
        // A RESULT_OK with no data makes the profile show its loader at once and the profile view
        // again after reloading.
        assertEquals(View.VISIBLE, profile.loaderView.getVisibility());
        assertTrue(Screens.await(() -> profile.profileView.getVisibility() == View.VISIBLE));
    }
}

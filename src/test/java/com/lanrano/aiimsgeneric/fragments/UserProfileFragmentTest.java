/*
 * Tests the patient's "my account" screen from the drawer through to the photo upload. The test
 * opens the profile fragment from the navigation menu and checks the patient fields shown. It then
 * points external storage at a test folder and clicks the upload button, skipping permission
 * requests until the camera intent arrives. It writes a real JPEG where the fragment expects the
 * photo, returns RESULT_OK, waits for the upload to reach the server records, and follows the
 * success dialog to the login screen. FileProvider roots are refreshed before and after the test
 * so its storage folders do not leak into other tests.
 */
package com.lanrano.aiimsgeneric.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.PatientSession;
import com.lanrano.standin.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Job: my account - the profile, taking a photo and uploading it. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileFragmentTest {
    static {
        // Runs once when the class loads, before any test launches a screen that talks to the
        // server.
        Screens.server();
    }

    /** FileProvider keeps the storage roots of the first test that used it; each test has its own folders. */
    @org.junit.Before
    @org.junit.After
    public void forgetFileProviderRoots() {
        // Runs both before and after each test, so neither a previous nor a later test sees this
        // test's roots.
        Screens.freshFileProvider();
    }

    @Test
    public void photoIsTakenShownAndUploaded() throws Exception {
        // Clears earlier records, so get(0) below is the upload made by this test.
        HospitalServer.reset();
        PatientSession.logIn(0);
        PatientDrawerHomeActivity home = Screens.launch(PatientDrawerHomeActivity.class);
        ((NavigationView) home.findViewById(R.id.patient_nav_view)).getMenu().performIdentifierAction(R.id.my_account, 0);
        home.getFragmentManager().executePendingTransactions();
        UserProfileFragment profile = (UserProfileFragment) home.getFragmentManager().findFragmentById(R.id.container);
        assertEquals("239212400001234", ((TextView) home.findViewById(R.id.tv_crno)).getText().toString());
        assertEquals("Ramesh Kumar", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("45", ((TextView) home.findViewById(R.id.tv_age)).getText().toString());

        // the device's shared storage with its Pictures folder, where the photo is written
        File pictures = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Makes the storage root the parent of the Pictures folder created above, so the path the
        // app builds for its photo exists.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        home.findViewById(R.id.upload_picture).performClick();
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        // Permission requests are queued ahead of the camera intent, so they are skipped until an
        // intent with another action comes up.
        while ("android.content.pm.action.REQUEST_PERMISSIONS".equals(camera.getAction())) {
            // the home and the profile screen ask for their permissions as they open
            camera = shadowOf(home).getNextStartedActivityForResult().intent;
        }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertNotNull(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // the camera writes its photo into the file the app named
        BufferedImage photo = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(photo, "jpg", new File(profile.imagePath));
        // The result carries no data intent: the photo is taken from the file named in
        // EXTRA_OUTPUT.
        shadowOf(home).receiveResult(camera, Activity.RESULT_OK, null);

        Screens.await(() -> HospitalServer.records("profilePictureUpload").size() > 0);
        JsonObject upload = HospitalServer.records("profilePictureUpload").get(0).getAsJsonObject();
        assertEquals("239212400001234", upload.get("crNo").getAsString());
        // The image field must hold more than 100 characters, which shows that the file's contents
        // were sent and not an empty value.
        assertTrue(upload.get("image").getAsString().length() > 100);
        Screens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Image Uploaded Successfully!!", String.valueOf(shadowOf(done).getMessage()));
        // Confirming the success dialog leads to the login main screen.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(LoginMainScreenActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}

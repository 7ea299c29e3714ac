/*
 * Runs the doctor-side scanner from DoctorDrawerHomeActivity: open the prescription card, pick a
 * visit, photograph pages, then review what was uploaded. photograph() takes the capture intent
 * the fragment started, writes image bytes to a file in the app's files folder and answers
 * RESULT_OK. The fragment then uploads the page to HospitalServer. HospitalServer.reset() at the
 * start and records("prescriptionImage") let the test count the stored uploads. Review lists the
 * scanned visits and opens one visit's page viewer.
 */
package com.lanrano.aiimsgeneric.prescriptionscanner.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.lanrano.standin.HospitalServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The doctor's prescription scanner: photograph pages (delivered as the camera would), upload each, then review. */
@RunWith(RobolectricTestRunner.class)
public class PrescriptionCaptureFragmentTest {
    static { Screens.server(); }

    /** FileProvider keeps its roots in a static cache across tests, but each test has its own files folder. */
    @Before
    @After
    public void forgetFileRoots() {
        Screens.freshFileProvider();
    }

    /**
     * Base64 image bytes written out as each photographed page; part of this text must appear in
     * the upload body.
     */
    private static final String PHOTO = "iVBORw0KGgoAAAANSUhEUgAAABgAAAAYCAIAAABvFaqvAAAAHUlEQVR4nGP4TyXAMGrQqEGjBo0aNGrQqEEDbxAARwW5m7GnD5QAAAAASUVORK5CYII=";

    private static Fragment shown(Activity home) {
        return home.getFragmentManager().findFragmentById(R.id.container);
    }

    /** The camera writes its photo to the EXTRA_OUTPUT file and answers RESULT_OK. */
    private static void photograph(Activity home, int page) throws IOException {
        ShadowActivity shadow = shadowOf(home);
        Screens.await(() -> true);
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        // The assertion message is the latest toast text, so if no camera intent was started, the
        // failure shows what the screen said instead.
        assertNotNull(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The page is written as page<N>.jpg in the files folder. The EXTRA_OUTPUT Uri itself is
        // only checked for presence.
        try (FileOutputStream out = new FileOutputStream(new File(home.getFilesDir(), "page" + page + ".jpg"))) {
            out.write(Base64.decode(PHOTO, 0));
        }
        // No data intent is passed back, so the fragment has only the file just written to read
        // the page from.
        shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void photographUploadAndReview() throws IOException {
        // Clears the server's stored records so the upload counts below are measured from a known
        // state.
        HospitalServer.reset();
        new UserPreferences(RuntimeEnvironment.getApplication(), 0).saveCrNumber("239212400001234");
        DoctorDrawerHomeActivity home = Screens.launch(DoctorDrawerHomeActivity.class);
        home.findViewById(R.id.card_view_prescription).performClick();
        Screens.await(() -> shown(home) instanceof PrescriptionScanFragment);
        PrescriptionScanFragment visits = (PrescriptionScanFragment) shown(home);
        Screens.await(() -> visits.recyclerView.getChildCount() > 1);
        visits.recyclerView.getChildAt(1).performClick(); // the Cardiology visit, not yet scanned
        Screens.await(() -> shown(home) instanceof PrescriptionCaptureFragment);
        PrescriptionCaptureFragment capture = (PrescriptionCaptureFragment) shown(home);

        capture.btnButtonMode0.performClick();
        photograph(home, 1);
        Screens.await(() -> capture.textView_success.getText().toString().equals("Successfully Uploaded."));
        assertEquals(View.VISIBLE, capture.pageImages[0].getVisibility());
        // The counts are absolute, 3 after the first page and 4 after the second, so each page
        // adds exactly one record to whatever reset() leaves.
        assertEquals(3, HospitalServer.records("prescriptionImage").size());

        // Once a page is uploaded, the next photo is confirmed first.
        capture.bt_button_on_camera.performClick();
        // Accepts the confirmation dialog, which is what lets the camera intent for page 2 be
        // started.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        photograph(home, 2);
        Screens.await(() -> HospitalServer.records("prescriptionImage").size() == 4);
        String upload = HospitalServer.records("prescriptionImage").get(3).toString();
        // The fourth record must contain the photo's first 40 Base64 characters and a
        // caret-separated field string ending in the page number 2.
        assertTrue(upload, upload.contains(PHOTO.substring(0, 40)) && upload.contains("hello^239212400001234^Ramesh Kumar^205^2"));

        // btn_next is found on the activity, not on the fragment. It leads to the review fragment,
        // which must receive the CR number in its arguments.
        home.findViewById(R.id.btn_next).performClick();
        Screens.await(() -> shown(home) instanceof PrescriptionReviewFragment);
        PrescriptionReviewFragment review = (PrescriptionReviewFragment) shown(home);
        assertEquals("239212400001234", review.getArguments().getString("crno"));
        Screens.await(() -> review.listView.getChildCount() > 1);
        assertEquals(2, review.adapter.getCount()); // the visit scanned before, and this one
        review.listView.getChildAt(1).performClick();
        Screens.await(() -> shown(home) instanceof ScannerDeptFragment);
        ScannerDeptFragment pages = (ScannerDeptFragment) shown(home);
        Screens.await(() -> pages.firstImage.getDrawable() != null);
        assertEquals(View.VISIBLE, pages.firstImage.getVisibility());
        assertEquals(View.GONE, pages.thirdButton.getVisibility()); // the two pages uploaded
    }
}

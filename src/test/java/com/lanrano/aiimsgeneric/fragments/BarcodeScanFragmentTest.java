/*
 * Checks the two ways a doctor chooses a patient before a CR-based feature opens: scanning a
 * barcode and typing the number. Each test launches the doctor home, waits for the dashboard
 * fragment and clicks a card, which puts the scan fragment in the container. The scan test then
 * drives the barcode callback directly. The typed test drives the text box and the proceed button.
 * Both check that the CR number is saved in UserPreferences and that the expected next screen
 * follows.
 */
package com.lanrano.aiimsgeneric.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity;
import com.lanrano.aiimsgeneric.LabReports.DoctorReportListFragment;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.lanrano.aiimsgeneric.webprescription.PatientEpisodeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The doctor picks a patient by scanning the CR barcode or typing the CR number, then goes on to the chosen feature. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScanFragmentTest {
    static { Screens.server(); }

    /**
     * Returns whatever fragment the home activity currently holds in its container, so the awaits
     * can tell which screen is showing as the test moves through them.
     */
    private static Fragment shown(DoctorDrawerHomeActivity home) {
        return home.getFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void scannedCrOpensTheLabReports() {
        DoctorDrawerHomeActivity home = Screens.launch(DoctorDrawerHomeActivity.class);
        // The dashboard must be in place before a card can be clicked, because the card views
        // belong to its layout.
        Screens.await(() -> shown(home) instanceof DoctorHomeFragment);
        home.findViewById(R.id.card_labReports).performClick();
        Screens.await(() -> shown(home) instanceof BarcodeScanFragment);
        BarcodeScanFragment scan = (BarcodeScanFragment) shown(home);
        scan.captureManager.setBeepEnabled(false); // the beep's sound file can't be closed under the test JVM (java.io not opened)
        scan.captureManager.setVibrateEnabled(true);
        // Hands a decoded CODE_39 result straight to the fragment's callback, so no camera frame
        // is needed. The null raw bytes, result points and source image are not used on this path.
        scan.barcodeCallback.barcodeResult(new BarcodeResult(new Result("239212400001234", null, null, BarcodeFormat.CODE_39), null));
        // The scan alone stores the CR in preferences, before the report list has loaded.
        assertEquals("239212400001234", new UserPreferences(home, 0).getCrNo());
        // Waits for list rows to appear and not just for the fragment, because the report list
        // fills after its server request returns.
        Screens.await(() -> shown(home) instanceof DoctorReportListFragment
                && ((DoctorReportListFragment) shown(home)).reportListView.getChildCount() > 0);
        assertEquals(2, ((DoctorReportListFragment) shown(home)).reportListView.getAdapter().getCount());
    }

    @Test
    public void typedCrOpensTheWebPrescriptions() {
        DoctorDrawerHomeActivity home = Screens.launch(DoctorDrawerHomeActivity.class);
        Screens.await(() -> shown(home) instanceof DoctorHomeFragment);
        home.findViewById(R.id.card_opd_web_prescriptions).performClick();
        Screens.await(() -> shown(home) instanceof BarcodeScanFragment);
        EditText cr = home.findViewById(R.id.edtcr);
        // A ten-character CR is refused with a toast and nothing is started. The fifteen-character
        // number below is accepted.
        cr.setText("2392124000");
        home.findViewById(R.id.proceed_button).performClick();
        assertEquals("Please Enter a Valid CR Number", ShadowToast.getTextOfLatestToast());
        cr.setText("239212400001234");
        home.findViewById(R.id.proceed_button).performClick();
        // Unlike the lab-reports card, this feature opens an activity rather than a fragment, so
        // the started intent is read from the shadow.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PatientEpisodeListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("239212400001234", new UserPreferences(home, 0).getCrNo());
    }
}

package com.lanrano.aiimsgeneric.estamping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentJobsTest;
import com.lanrano.aiimsgeneric.eVisit.EVisitJobsTest;
import com.lanrano.standin.HospitalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** e-Stamping: the premises check, a department's QR code scanned, the self-registration. */
@RunWith(RobolectricTestRunner.class)
public class EstampingActivityTest {
    static {
        Screens.server();
    }

    @Before
    public void setUp() {
        OPDAppointmentJobsTest.login();
        HospitalServer.reset();
    }

    @Test
    public void scanDepartmentQrAndSelfRegister() {
        EVisitJobsTest.deviceAt(true);
        EstampingActivity screen = Screens.launch(EstampingActivity.class);
        assertTrue(Screens.await(() -> screen.barcodeView.getVisibility() == View.VISIBLE));
        screen.captureManager.setBeepEnabled(false); // no sound file under the test JVM
        // the scanner hands its decoded QR code to the screen's callback
        String qr = "{\"hospcode\":\"23921\",\"deptcode\":\"101\",\"unitcode\":\"11\",\"token\":\"T1\"}";
        screen.scanCallback.barcodeResult(new BarcodeResult(new Result(qr, null, null, BarcodeFormat.QR_CODE), null));
        assertTrue(Screens.await(() -> !HospitalServer.records("base").isEmpty()));
        String sent = HospitalServer.records("base").toString();
        assertTrue(sent, sent.contains("\"deptunitcode\":\"10111\"") && sent.contains("\"patcrno\":\"239212400001234\""));
        assertTrue(Screens.await(() -> Screens.texts(screen).toString().contains("Queue No 5")
                || org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));
    }

    @Test
    public void outsideTheHospitalNoScanner() {
        EVisitJobsTest.deviceAt(false);
        EstampingActivity screen = Screens.launch(EstampingActivity.class);
        assertTrue(Screens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals(View.GONE, screen.barcodeView.getVisibility());
    }
}

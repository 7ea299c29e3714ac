/*
 * Tests EstampingActivity. EVisitJobsTest.deviceAt places the device inside or outside the
 * hospital, which decides whether the barcode view shows or an alert appears. One test hands a QR
 * payload straight to the scan callback. It then checks the registration HospitalServer recorded
 * under "base" and the message in the sheet. Another test calls postEVisitPayment directly, checks
 * the payment page intent, and answers it as paid. setUp logs in and resets the server, so "base"
 * starts empty in every test.
 */
package com.lanrano.aiimsgeneric.estamping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentJobsTest;
import com.lanrano.aiimsgeneric.eVisit.EVisitJobsTest;
import com.lanrano.standin.HospitalServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** e-Stamping: the premises check, a department's QR code scanned, the self-registration, the paid slip. */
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
        // The scanner view turns visible only after the premises check passes, so the test waits
        // for it before scanning.
        assertTrue(Screens.await(() -> screen.barcodeView.getVisibility() == View.VISIBLE));
        screen.captureManager.setBeepEnabled(false); // no sound file under the test JVM
        // the scanner hands its decoded QR code to the screen's callback
        String qr = "{\"hospcode\":\"23921\",\"deptcode\":\"101\",\"unitcode\":\"11\",\"token\":\"T1\"}";
        // Calling the callback directly skips camera decoding; the BarcodeResult carries the text
        // and the QR format with no source image.
        screen.scanCallback.barcodeResult(new BarcodeResult(new Result(qr, null, null, BarcodeFormat.QR_CODE), null));
        assertTrue(Screens.await(() -> !HospitalServer.records("base").isEmpty()));
        String sent = HospitalServer.records("base").toString();
        // The QR's deptcode "101" and unitcode "11" are joined into deptunitcode "101" + "11" =
        // "10111"; patcrno comes from the logged-in patient, not from the QR.
        assertTrue(sent, sent.contains("\"deptunitcode\":\"10111\"") && sent.contains("\"patcrno\":\"239212400001234\""));
        // the server's message is shown in the e-stamping sheet
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        // The queue number is matched by \d+, since the server assigns it.
        assertTrue(message.getText().toString(), message.getText().toString().matches("Self registration done. Please wait for your turn, Queue No \\d+\\."));
    }

    @Test
    public void paidSlip() throws Exception {
        EVisitJobsTest.deviceAt(true);
        EstampingActivity screen = Screens.launch(EstampingActivity.class);
        assertTrue(Screens.await(() -> screen.barcodeView.getVisibility() == View.VISIBLE));
        // a scan posts this way where the hospital charges the visit (the code's hospital check)
        JSONObject parms = new JSONObject().put("deptcode", "101").put("deptunitcode", "10111").put("hospitalcode", "23921")
                .put("patcrno", "239212400001234").put("iskiosk", "0");
        // Calling the static method with the screen sends the request a charged scan would send,
        // and the reply leads to the payment page.
        EstampingActivity.postEVisitPayment(screen, "1", "Follow up", "T77", "10", "0", parms);
        ShadowActivity.IntentForResult[] page = new ShadowActivity.IntentForResult[1];
        assertTrue(Screens.await(() -> (page[0] = shadowOf(screen).getNextStartedActivityForResult()) != null));
        // The payment page intent carries the order id, the amount passed in ("10") and
        // "eStamping" in merchant_param4.
        assertEquals("ES-TXN-1", page[0].intent.getStringExtra("order_id"));
        assertEquals("10", page[0].intent.getStringExtra("amount"));
        assertEquals("eStamping", page[0].intent.getStringExtra("merchant_param4"));
        // The post is recorded with is_paid "1" before the gateway has answered.
        assertTrue(HospitalServer.records("base").toString().contains("\"is_paid\":\"1\""));
        // the test marks the slip paid, as the gateway's answer would; the payment is reported to the server
        shadowOf(screen).receiveResult(page[0].intent, Activity.RESULT_OK, new Intent().putExtra("bankrefno", "BANK-5"));
        // The bank reference is stored while the result is handled, so it is checked without
        // waiting.
        assertEquals("BANK-5", screen.brideliaTxnId);
        // The progress view going GONE marks the end of reporting the payment; with no toast and
        // no alert, the report finished without an error.
        assertTrue(Screens.await(() -> screen.progressView.getVisibility() == View.GONE));
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void outsideTheHospitalNoScanner() {
        EVisitJobsTest.deviceAt(false);
        EstampingActivity screen = Screens.launch(EstampingActivity.class);
        assertTrue(Screens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // With the device outside, the scanner never becomes visible.
        assertEquals(View.GONE, screen.barcodeView.getVisibility());
    }
}

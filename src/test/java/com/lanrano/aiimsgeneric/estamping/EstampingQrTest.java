package com.lanrano.aiimsgeneric.estamping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.standin.HospitalServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A scanned department QR is posted for self-registration; the server's message is shown in the e-stamping sheet. */
@RunWith(RobolectricTestRunner.class)
public class EstampingQrTest {
    static {
        HospitalServer.start(); // before AppConstants is loaded
    }

    @Test
    public void selfRegistrationMessageIsShown() throws Exception {
        EstampingActivity activity = Robolectric.buildActivity(EstampingActivity.class).setup().get();
        JSONObject body = new JSONObject().put("deptcode", "101").put("deptunitcode", "10111").put("hospitalcode", "23921")
                .put("patcrno", "239212400001234").put("latitude", "23.2").put("longitude", "77.4").put("token", "")
                .put("iskiosk", "0");
        EstampingActivity.postQrPayment(activity, body);
        // The screen may already show another dialog (location); the e-stamping sheet is the one with the message.
        for (int i = 0; i < 200 && (ShadowDialog.getLatestDialog() == null
                || ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView message = sheet.findViewById(R.id.tv_message);
        assertEquals("Self registration done. Please wait for your turn, Queue No 5.", message.getText().toString());
        String kept = HospitalServer.records("base").toString();
        assertTrue(kept, kept.contains("239212400001234") && kept.contains("10111"));
    }
}

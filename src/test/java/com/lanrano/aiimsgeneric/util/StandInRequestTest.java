/*
 * Sends real Volley requests, built by the app's own request code, to HospitalServer and checks
 * both the answers and what the server kept. The server is started in the static block so
 * AppConstants builds its URLs on HospitalServer.address(), which the first test confirms. Volley
 * callbacks land on the main looper, so await() idles that looper in a loop until a listener has
 * filled the shared AtomicReference.
 */
package com.lanrano.aiimsgeneric.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.standin.HospitalServer;
import com.norrodor.sovary.qrscanner.link.AbhaLinkRequest;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own request code talks to the stand-in hospital server through AppConstants' base address. */
@RunWith(RobolectricTestRunner.class)
public class StandInRequestTest {
    static {
        HospitalServer.start(); // before AppConstants is loaded
    }

    private static String await(AtomicReference<String> answer) throws InterruptedException {
        // Polls at most 200 times with a 25 ms sleep, about five seconds in all, and returns null
        // if nothing arrived.
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            // Robolectric does not run the main looper by itself, so idling it here is what lets
            // the response or error listener fire.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return answer.get();
    }

    @Test
    public void urlsAreBuiltOnTheStandIn() {
        assertEquals(HospitalServer.address(), AppConstants.SERVER);
        assertTrue(AppConstants.patientByMobileUrl.startsWith(HospitalServer.address()));
    }

    @Test
    public void patientLookupComesBackAsProfiles() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        RequestQueue queue = Volley.newRequestQueue(context);
        AtomicReference<String> answer = new AtomicReference<>();
        // Method 0 is GET. The error listener also fills the reference, so a failure ends the wait
        // with an "error ..." string instead of timing out.
        queue.add(new StringRequest(0, AppConstants.patientByMobileUrl + "9876543210&smsFlag=0", answer::set,
                error -> answer.set("error " + error)));
        String body = await(answer);
        assertNotNull(body);
        // App.parseProfileList turns the body into profiles whose toString is the name followed by
        // the CR in brackets; two are expected for this mobile number.
        ArrayList<DeptUnitItem> profiles = App.parseProfileList(body);
        assertEquals(2, profiles.size());
        assertEquals("Ramesh Kumar (239212400001234)", profiles.get(0).toString());
    }

    @Test
    public void postedPushTokenIsKept() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        UserPreferences session = new UserPreferences(context);
        session.setCrNo("239212400001234");
        session.setMobileNo("9876543210");
        String path = "HisServicesMobileApp/fcmNotification/saveFCMForPatient";
        AtomicReference<String> answer = new AtomicReference<>();
        // The token and the trailing 19 go to AbhaLinkRequest. The kept record must carry that
        // token together with the CR number set in the session just above.
        AbhaLinkRequest request = new AbhaLinkRequest(context, AppConstants.url(path),
                response -> answer.set((String) response), error -> answer.set("error " + error), "token-42", 19);
        Volley.newRequestQueue(context).add(request);
        assertTrue(await(answer).contains("Token saved"));
        String kept = HospitalServer.records(path).toString();
        assertTrue(kept, kept.contains("\"fcmToken\":\"token-42\"") && kept.contains("\"crNo\":\"239212400001234\""));
    }
}

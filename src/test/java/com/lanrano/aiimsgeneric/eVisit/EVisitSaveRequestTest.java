package com.lanrano.aiimsgeneric.eVisit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.volley.toolbox.Volley;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.standin.HospitalServer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A free eVisit is saved on the stand-in server with its department, reason and no payment reference. */
@RunWith(RobolectricTestRunner.class)
public class EVisitSaveRequestTest {
    static {
        HospitalServer.start(); // before AppConstants is loaded
    }

    @Test
    public void freeVisitIsSavedAndKept() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<String> answer = new AtomicReference<>();
        EVisitSaveRequest request = new EVisitSaveRequest(context, AppConstants.EVISIT_SAVE_URL, answer::set,
                error -> answer.set("error " + error), "239212400001234", "101", "10111", "23921", "Follow up", "",
                "", "0", "REQ-1", "0", 0);
        Volley.newRequestQueue(context).add(request);
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNotNull(answer.get());
        assertTrue(answer.get(), answer.get().contains("\"status\":\"1\""));
        String kept = HospitalServer.records("evisitRequestList").toString();
        assertTrue(kept, kept.contains("\"visitReason\":\"Follow up\"") && kept.contains("\"isPaid\":\"0\"")
                && kept.contains("\"unitCode\":\"10111\""));
    }
}

/*
 * Before each test, logs in, clears FileProvider roots and resets the server. It then posts a form
 * to the eVisit save URL so that a request dated today exists, launches eVisitRequestList and
 * waits for two rows: the seeded "EV-0001" and today's request. row binds the row for an eVisit
 * number so its buttons can be read and clicked. The tests check that only today's row offers
 * confirmation, which turns the record's status to Confirmed and shows the queue number. They also
 * check that only "EV-0001" offers a PDF, which is saved under files/eVisit.
 */
package com.lanrano.aiimsgeneric.eVisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentJobsTest;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.standin.HospitalServer;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The eVisit request list: confirm today's request from inside the hospital, download the visit PDF. */
@RunWith(RobolectricTestRunner.class)
public class EVisitRequestListTest {
    static {
        Screens.server();
    }

    private eVisitRequestList screen;
    private String todays;

    /** Today's request, marked this morning as the department list posts it; answers its eVisit number. */
    private static String requestedToday() throws Exception {
        // Empty remarks and timeSlot are still sent as keys; amount, paymentRefNo and isPaid are
        // all 0.
        String form = "patCrNo=239212400001234&deptCode=101&unitCode=10111&hospCode=23921&visitReason=Review&remarks=&timeSlot="
                + "&amount=0&requestId=R1&paymentRefNo=0&isPaid=0";
        HttpURLConnection c = (HttpURLConnection) new URL(AppConstants.EVISIT_SAVE_URL).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // try-with-resources closes the body stream before getResponseCode, so the whole form is
        // sent before the answer is read.
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        com.google.gson.JsonArray kept = HospitalServer.records("evisitRequestList");
        // The server assigns UNIQUE_EVISIT_NO, so the test reads it back from the last record
        // rather than fixing it.
        return kept.get(kept.size() - 1).getAsJsonObject().get("UNIQUE_EVISIT_NO").getAsString();
    }

    @Before
    public void open() throws Exception {
        OPDAppointmentJobsTest.login();
        Screens.freshFileProvider();
        HospitalServer.reset();
        todays = requestedToday();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), eVisitRequestList.class)
                .putExtra("hospcode", "23921").putExtra("mobileno", "9876543210").putExtra("crno", "239212400001234");
        screen = Screens.launch(eVisitRequestList.class, intent);
        // Two rows: the record left by the reset plus the one just posted.
        assertTrue(Screens.await(() -> screen.listView.getAdapter() != null && screen.listView.getAdapter().getItemCount() == 2));
    }

    /**
     * Binds each position to a new holder and compares screen.requests at the same index, so it
     * relies on the adapter and requests sharing one order; if nothing matches it fails with the
     * eVisit number as the message.
     */
    private View row(String eVisitNo) {
        RecyclerView list = screen.listView;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            if (((DepartmentSelection) screen.requests.get(i)).uniqueEvisitNo.equals(eVisitNo)) {
                return holder.itemView;
            }
        }
        throw new AssertionError(eVisitNo);
    }

    @Test
    public void confirmTodaysRequest() {
        // The device is placed inside the hospital before the click, because confirming goes
        // through the premises check.
        EVisitJobsTest.deviceAt(true);
        View today = row(todays);
        View confirm = today.findViewById(R.id.btn_confirmevisit);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertEquals(View.GONE, row("EV-0001").findViewById(R.id.btn_confirmevisit).getVisibility());
        confirm.performClick();
        assertTrue(Screens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        // Index 1 is today's request; index 0 is the seeded "EV-0001".
        com.google.gson.JsonObject confirmed = HospitalServer.records("evisitRequestList").get(1).getAsJsonObject();
        assertEquals("Confirmed", confirmed.get("STATUS").getAsString());
        String message = String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The queue number is assigned when the request is confirmed, so the expected text takes
        // it from the saved record.
        assertTrue(message, message.contains("Medicine( Medicine Unit I ) in Room No: OPD 12 with Queue No: " + confirmed.get("QUEUE_NO").getAsString()));
    }

    @Test
    public void downloadVisitPdf() {
        View paid = row("EV-0001");
        assertEquals(View.VISIBLE, paid.findViewById(R.id.btnevisitpdf).getVisibility());
        // Today's unpaid request hides the PDF button, while the seeded request shows it.
        assertEquals(View.GONE, row(todays).findViewById(R.id.btnevisitpdf).getVisibility());
        paid.findViewById(R.id.btnevisitpdf).performClick();
        File dir = new File(screen.getFilesDir(), "eVisit");
        // listFiles returns null until the folder exists, so the wait covers both the folder being
        // created and exactly one file being written.
        assertTrue(Screens.await(() -> dir.listFiles() != null && dir.listFiles().length == 1));
    }
}

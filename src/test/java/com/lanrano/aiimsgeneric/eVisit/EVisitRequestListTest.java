package com.lanrano.aiimsgeneric.eVisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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

    /** Today's request, as the hospital lists a visit marked this morning. */
    private static void requestedToday() throws Exception {
        String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
        String form = "patCRNo=239212400001234&DEPT_NAME=Medicine&UNIT_NAME=Medicine+Unit+I&DEPT_CODE=101&UNIT_CODE=10111"
                + "&UNIQUE_EVISIT_NO=EV-0002&STATUS=Requested&VISIT_REQUEST_DATE=" + today + "&VISIT_REASON=Review&IS_PAID=0"
                + "&TARIFF_ID=0&CHARGES=0&PAYMENT_REF_NO=0&ROOM_NO=&QUEUE_NO=";
        HttpURLConnection c = (HttpURLConnection) new URL(AppConstants.EVISIT_SAVE_URL).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Before
    public void open() throws Exception {
        OPDAppointmentJobsTest.login();
        Screens.freshFileProvider();
        HospitalServer.reset();
        requestedToday();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), eVisitRequestList.class)
                .putExtra("hospcode", "23921").putExtra("mobileno", "9876543210").putExtra("crno", "239212400001234");
        screen = Screens.launch(eVisitRequestList.class, intent);
        assertTrue(Screens.await(() -> screen.listView.getAdapter() != null && screen.listView.getAdapter().getItemCount() == 2));
    }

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
        EVisitJobsTest.deviceAt(true);
        View today = row("EV-0002");
        View confirm = today.findViewById(R.id.btn_confirmevisit);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertEquals(View.GONE, row("EV-0001").findViewById(R.id.btn_confirmevisit).getVisibility());
        confirm.performClick();
        assertTrue(Screens.await(() -> !HospitalServer.records("evisitConfirm").isEmpty()));
        String sent = HospitalServer.records("evisitConfirm").toString();
        assertTrue(sent, sent.contains("EV-0002") && sent.contains("10111"));
        assertTrue(Screens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(String.valueOf(shadowOf(done).getMessage()), String.valueOf(shadowOf(done).getMessage()).contains("8"));
    }

    @Test
    public void downloadVisitPdf() {
        View paid = row("EV-0001");
        assertEquals(View.VISIBLE, paid.findViewById(R.id.btnevisitpdf).getVisibility());
        assertEquals(View.GONE, row("EV-0002").findViewById(R.id.btnevisitpdf).getVisibility());
        paid.findViewById(R.id.btnevisitpdf).performClick();
        File dir = new File(screen.getFilesDir(), "eVisit");
        assertTrue(Screens.await(() -> dir.listFiles() != null && dir.listFiles().length == 1));
    }
}

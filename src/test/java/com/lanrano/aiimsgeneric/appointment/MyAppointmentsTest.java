/*
 * Walks through a patient's appointments, starting from OPDAppointmentActivity. The list shows one
 * booked appointment, and cancelling it answers with a toast. The reschedule picks the last shown
 * date, confirms through a dialog and ends on a summary with the new appointment number.
 * HospitalServer is reset first, and its recorded rescheduleAppointment request is checked for the
 * patient's CR number.
 */
package com.lanrano.aiimsgeneric.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.standin.HospitalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My appointments: the list with status, cancel, and the reschedule to another date. */
@RunWith(RobolectricTestRunner.class)
public class MyAppointmentsTest {
    static {
        Screens.server();
    }

    @Before
    public void setUp() {
        OPDAppointmentJobsTest.login();
    }

    /**
     * Sends a down and an up event 50 ms apart to the parent, one pixel inside the view's top-left
     * corner. Because getLeft and getTop are in the parent's coordinates, the parent routes the
     * touch to the view as a real tap would.
     */
    static void tap(View view) {
        int[] at = new int[2];
        long now = SystemClock.uptimeMillis();
        float x = view.getLeft() + 1, y = view.getTop() + 1;
        View parent = (View) view.getParent();
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void listCancelAndReschedule() {
        HospitalServer.reset();
        OPDAppointmentActivity opd = Screens.launch(OPDAppointmentActivity.class);
        opd.findViewById(R.id.btn_my_appointments).performClick();
        AppointmentStatusActivity mine = (AppointmentStatusActivity) Screens.next(opd);
        ListView list = mine.appointmentList;
        // Exactly one appointment must be listed after the reset.
        assertTrue(Screens.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Appointment Number : 23921-A-0900", ((android.widget.TextView) row.findViewById(R.id.tv_appointment_number)).getText().toString());
        assertEquals("Status : Booked", ((android.widget.TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("Payment Status: Pay at Hospital", ((android.widget.TextView) row.findViewById(R.id.tv_payment_status)).getText().toString());
        row.findViewById(R.id.btn_cancel_appointment).performClick();
        // The cancel answer is checked only by the word "cancel" in the toast.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("cancel"));

        row.findViewById(R.id.btn_reschedule_appointment).performClick();
        AppointmentRescheduleActivity reschedule = (AppointmentRescheduleActivity) Screens.next(mine);
        RecyclerView dates = reschedule.dateRecyclerView;
        assertTrue(Screens.await(() -> dates.getChildCount() > 0));
        // The last visible date cell is tapped; its slots load afterwards, hence the wait.
        tap(dates.getChildAt(dates.getChildCount() - 1));
        assertTrue(Screens.await(() -> !reschedule.slotList.isEmpty()));
        reschedule.confirmButton.performClick();
        // The confirm button asks first, and the dialog's positive button sends the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.await(() -> !HospitalServer.records("rescheduleAppointment").isEmpty()));
        String sent = HospitalServer.records("rescheduleAppointment").toString();
        // The recorded request must carry the patient's CR number and the value 10111; the whole
        // record text serves as the failure message.
        assertTrue(sent, sent.contains("239212400001234") && sent.contains("10111"));
        RescheduleAppointmentSummaryActivity summary = (RescheduleAppointmentSummaryActivity) Screens.next(reschedule);
        // The summary shows the next number, -0901, after the booked -0900.
        assertTrue(Screens.texts(summary).toString(), Screens.texts(summary).contains("Appointment Number : 23921-A-0901"));
    }
}

/*
 * Tests the eVisit department list. deviceAt grants location permissions and simulates a GPS fix
 * inside or outside the hospital. open launches the screen and switches it to new-department
 * visits, and tapDepartment clicks the row for a unit code. Each test then checks what
 * HospitalServer saved under "evisitRequestList", the payment page that was started, or the alert
 * that was shown. setUp logs in and resets the server before every test, so the saved list always
 * starts from the same single record.
 */
package com.lanrano.aiimsgeneric.eVisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentJobsTest;
import com.lanrano.standin.HospitalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** eVisit: mark a visit for a department from inside the hospital, free or paid. */
@RunWith(RobolectricTestRunner.class)
public class EVisitJobsTest {
    static {
        Screens.server();
    }

    /** The device reports a location; inside = at the hospital, else 20 km away. */
    public static void deviceAt(boolean inside) {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted first, so the screen's location request is allowed and sees
        // the simulated fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // Only the latitude changes: 23.4 - 23.2095 = 0.1905 degrees, about 21 km north at the
        // same longitude.
        here.setLatitude(inside ? 23.2095 : 23.4);
        here.setLongitude(77.4583);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @Before
    public void setUp() {
        OPDAppointmentJobsTest.login();
        // The reset comes after login, so the tests can count records from one seeded entry: a
        // size above 1 means a visit was saved.
        HospitalServer.reset();
    }

    /** Opens the eVisit screen as the patient home's card does and lists the new-department visits. */
    static eVisitDeptUnitList open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), eVisitDeptUnitList.class)
                .putExtra("hospcode", "23921").putExtra("mobileno", "9876543210").putExtra("crno", "239212400001234");
        eVisitDeptUnitList screen = Screens.launch(eVisitDeptUnitList.class, intent);
        RecyclerView list = screen.departmentList;
        // the departments visited before come first (the default choice), then the new ones
        assertTrue(Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        long settle = System.currentTimeMillis() + 1000; // the patient spinner's first selection reloads it once more
        // Waits out the settle time, so the spinner's extra reload runs before the radio tap
        // rather than replacing the new-department list afterwards.
        Screens.await(() -> System.currentTimeMillis() > settle);
        screen.findViewById(R.id.radio_NewDeptVist).performClick(); // a tap, as a user chooses
        // After the tap the list holds two new departments, the units "10111" and "10221" used by
        // the tests.
        assertTrue(Screens.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        return screen;
    }

    static void tapDepartment(eVisitDeptUnitList screen, String unitCode) {
        RecyclerView list = screen.departmentList;
        // The items are read as a raw list and searched in order; an unknown unit code runs past
        // the end and fails with IndexOutOfBoundsException.
        java.util.ArrayList items = ((DepartmentListAdapter) list.getAdapter()).items;
        int position = 0;
        while (!unitCode.equals(((AppointmentItem) items.get(position)).unitCode)) {
            position++;
        }
        // Binding a fresh holder by hand runs the adapter's click listener without relying on the
        // RecyclerView having laid out its rows.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    @Test
    public void markFreeVisitFromInsideTheHospital() {
        deviceAt(true);
        eVisitDeptUnitList screen = open();
        tapDepartment(screen, "10111");
        assertTrue(Screens.await(() -> screen.bottomSheet != null && screen.bottomSheet.isShowing()));
        ((EditText) screen.bottomSheet.findViewById(R.id.et_visit_reason)).setText("Follow up");
        // The current dialog is kept before proceeding, so the await below can tell when a new
        // dialog, the saved visit's answer, replaces it.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        screen.bottomSheet.findViewById(R.id.btn_dialog_proceed).performClick();
        // Reset leaves one record, so a second one means this visit reached the server.
        assertTrue(Screens.await(() -> HospitalServer.records("evisitRequestList").size() > 1));
        assertTrue(Screens.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != sheet)); // the saved visit's answer
        String kept = HospitalServer.records("evisitRequestList").toString();
        // Locale.US fixes the English month abbreviation, so the formatted day-month-year matches
        // VISIT_REQUEST_DATE as saved.
        String today = new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US).format(new java.util.Date());
        // The contains check relies on STATUS, VISIT_REQUEST_DATE and VISIT_REASON being adjacent
        // and in this order in the JSON text.
        assertTrue(kept, kept.contains("\"DEPT_NAME\":\"Medicine\"") && kept.contains("\"UNIT_CODE\":\"10111\"")
                && kept.contains("\"STATUS\":\"Requested\",\"VISIT_REQUEST_DATE\":\"" + today + "\",\"VISIT_REASON\":\"Follow up\""));
    }

    @Test
    public void paidVisitGoesThroughThePaymentPage() {
        deviceAt(true);
        eVisitDeptUnitList screen = open();
        tapDepartment(screen, "10221");
        assertTrue(Screens.await(() -> screen.bottomSheet != null && screen.bottomSheet.isShowing()));
        ((EditText) screen.bottomSheet.findViewById(R.id.et_visit_reason)).setText("Chest pain");
        screen.bottomSheet.findViewById(R.id.btn_dialog_proceed).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult[] page = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        // The one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        assertTrue(Screens.await(() -> (page[0] = shadowOf(screen).getNextStartedActivityForResult()) != null));
        // Unit 10221 charges 50, so proceeding opens the payment page; unit 10111 in the free test
        // is saved without one.
        assertEquals("50", page[0].intent.getStringExtra("amount"));
        // the gateway's stand-in leaves it unpaid: nothing is saved
        shadowOf(screen).receiveResult(page[0].intent, android.app.Activity.RESULT_CANCELED, null);
        // A condition that is never true waits out the full timeout, giving any save triggered by
        // the cancel time to reach the server before the count.
        Screens.await(() -> false);
        assertEquals(1, HospitalServer.records("evisitRequestList").size());
        // the test marks the payment paid, as the gateway's answer would
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The bank reference in the result is what the saved record must carry as PAYMENT_REF_NO.
        shadowOf(screen).receiveResult(page[0].intent, android.app.Activity.RESULT_OK, new Intent().putExtra("bankrefno", "BANK-99"));
        assertTrue(Screens.await(() -> HospitalServer.records("evisitRequestList").size() > 1));
        assertTrue(Screens.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != before)); // the saved visit's answer
        String kept = HospitalServer.records("evisitRequestList").toString();
        assertTrue(kept, kept.contains("\"PAYMENT_REF_NO\":\"BANK-99\"") && kept.contains("\"UNIT_CODE\":\"10221\"") && kept.contains("Chest pain"));
    }

    @Test
    public void outsideTheHospitalNoVisitIsMarked() {
        deviceAt(false);
        eVisitDeptUnitList screen = open();
        tapDepartment(screen, "10111");
        // Outside the premises, tapping a department shows an alert instead of the visit sheet.
        assertTrue(Screens.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null));
        assertTrue(shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .contains("Kindly reach hospital premises"));
        // The sheet is never built, so no visit can be proceeded with.
        assertTrue(screen.bottomSheet == null);
    }
}

/*
 * Robolectric tests that walk the OPD appointment screens against a local hospital server. Every
 * test starts from `setUp`, which fetches the patient profiles over HTTP and writes the session
 * into `UserPreferences` before any screen is launched. `slotScreen` drives the department list
 * into the slot screen and waits for its slots. The tests then cover the booking request, the
 * payment result screen with its summary and report, confirming before the calendar answers, and a
 * holiday being dropped from the offered dates.
 */
package com.lanrano.aiimsgeneric.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgeneric.appointment.model.AppointmentDetails;
import com.lanrano.aiimsgeneric.teleconsultency.model.DateOption;
import com.lanrano.standin.HospitalServer;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** OPD appointments: the patient and the department, the date and slot, the booking. */
@RunWith(RobolectricTestRunner.class)
public class OPDAppointmentJobsTest {
    static {
        // The static block runs once when the class loads, so `Screens.server()` has been called
        // before `setUp` reads from `AppConstants.patientByMobileUrl`.
        Screens.server();
    }

    /** Logs Ramesh Kumar in as PatientLoginClickListener does, with the profiles of 9876543210 the server keeps. */
    public static DeptUnitItem login() {
        String profiles;
        // The whole response body is read and decoded as UTF-8; try-with-resources closes the
        // stream whichever way the block ends.
        try (java.io.InputStream in = new java.net.URL(AppConstants.patientByMobileUrl + "9876543210").openStream()) {
            profiles = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // An IOException becomes an AssertionError, so the test fails here instead of going on
            // with no profiles.
            throw new AssertionError(e);
        }
        // `list.get(0)` throws if the server returned no profiles, so an empty answer ends the
        // test with an error rather than a half-filled session.
        ArrayList<DeptUnitItem> list = App.parseProfileList(profiles);
        DeptUnitItem ramesh = list.get(0);
        UserPreferences session = new UserPreferences(RuntimeEnvironment.getApplication(), 0);
        // The full list goes into "crlist" as JSON, alongside the selected patient. `commit()`
        // writes synchronously, so a screen launched right after login already sees the value.
        session.prefs.edit().putString("crlist", new Gson().toJson(list)).commit();
        session.setPatientDetails(ramesh);
        session.setCrNo(ramesh.crNo);
        session.setPatName(ramesh.getPatientName());
        session.setMobileNo(ramesh.mobileNo);
        // The session always carries hospital code 23921, whatever the profile holds.
        session.setHospCode("23921");
        session.setModuleName("patientlogin");
        return ramesh;
    }

    /**
     * This runs before every test, so each one starts logged in, even when an earlier test changed
     * the preferences.
     */
    @Before
    public void setUp() {
        login();
        Screens.freshFileProvider();
    }

    /**
     * The helper returns the slot screen once it has at least one time slot or is finishing. A
     * finishing screen is still returned, and the caller's own assertions then fail on it.
     */
    private static OPDAppointmentSlotSelectionActivity slotScreen() {
        OPDAppointmentActivity screen = Screens.launch(OPDAppointmentActivity.class);
        ListView departments = screen.findViewById(R.id.department_list);
        // `Screens.await` returns whether the condition came true, so wrapping it in `assertTrue`
        // turns a timeout into a failure.
        assertTrue(Screens.await(() -> departments.getAdapter() != null && departments.getAdapter().getCount() > 0));
        // A row built by `getView` with a null convertView carries the row's click listener, and
        // clicking it starts the slot screen.
        departments.getAdapter().getView(0, null, departments).performClick();
        OPDAppointmentSlotSelectionActivity slots = (OPDAppointmentSlotSelectionActivity) Screens.next(screen);
        // `&&` binds tighter than `||`, so this reads as (slots loaded and non-empty) or (screen
        // finishing).
        assertTrue(Screens.await(() -> slots.timeSlots != null && !slots.timeSlots.isEmpty() || slots.isFinishing()));
        return slots;
    }

    @Test
    public void choosePatientAndDepartment() {
        OPDAppointmentActivity screen = Screens.launch(OPDAppointmentActivity.class);
        ListView departments = screen.findViewById(R.id.department_list);
        assertTrue(Screens.await(() -> departments.getAdapter() != null && departments.getAdapter().getCount() > 0));
        // The patient spinner shows the name with the CR number in parentheses.
        assertEquals("Ramesh Kumar (239212400001234)", screen.patientSpinner.getSelectedItem().toString());
        // the default radio shows the general departments (speciality 1) only
        assertEquals(1, departments.getAdapter().getCount());
        departments.getAdapter().getView(0, null, departments).performClick();
        // `getNextStartedActivity` consumes the intent the row click started, so a second call
        // would return null.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(OPDAppointmentSlotSelectionActivity.class.getName(), started.getComponent().getClassName());
        // The selected department and patient travel to the slot screen as one Serializable under
        // "appointmentDetails".
        AppointmentDetails details = (AppointmentDetails) started.getSerializableExtra("appointmentDetails");
        assertEquals("10111", details.unitCode);
        assertEquals("Ramesh", details.firstName);
        assertEquals("45", details.age);
    }

    @Test
    public void chooseDateAndSlotThenBook() {
        // Resetting the server clears its recorded requests, so `records("bookAppointment")` only
        // sees this test's booking.
        HospitalServer.reset();
        OPDAppointmentSlotSelectionActivity slots = slotScreen();
        // the server's holidays are blocked, Sundays never offered
        assertTrue(slots.blockedDates.toString(), slots.blockedDates.contains("26-Jan-2026"));
        for (DateOption day : slots.availableDates) {
            assertFalse(day.label, day.label.startsWith("Sun"));
        }
        // No date or slot is picked by hand, so the booking checked below uses the first offered
        // date and a slot starting at 09:00.
        assertEquals(2, slots.timeSlots.size());
        slots.confirmButton.performClick();
        AlertDialog proceed = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button of the confirmation dialog sends the booking request.
        proceed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Screens.await(() -> !HospitalServer.records("bookAppointment").isEmpty()));
        String booked = HospitalServer.records("bookAppointment").toString();
        // The recorded request is matched by substrings of its JSON form: unit code, slot start,
        // payment type 3, CR number and the first offered date.
        assertTrue(booked, booked.contains("\"deptUnitCode\":\"10111\"") && booked.contains("\"slotST\":\"09:00\"")
                && booked.contains("\"payment_type\":\"3\"") && booked.contains("\"patCrNo\":\"239212400001234\"")
                && booked.contains("\"appointmentDate\":\"" + slots.availableDates.get(0).date + "\""));
        // The check compares object identity, so it waits until a newer dialog than the
        // confirmation has been shown.
        assertTrue(Screens.await(() -> ShadowAlertDialog.getLatestAlertDialog() != proceed));
        assertEquals("Appointment booked", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void paymentResultThenBookingAndSummaryReport() {
        HospitalServer.reset();
        // The details are filled by hand with the fields the payment result screen needs for its
        // booking request.
        AppointmentDetails details = new AppointmentDetails();
        details.crNo = "239212400001234";
        details.firstName = "Ramesh";
        details.lastName = "Kumar";
        details.unitCode = "10111";
        details.unitName = "Medicine Unit I";
        details.appointmentDate = "20-Dec-2026";
        details.slotStartTime = "09:00";
        details.amount = "100";
        // as the payment page opens it once the gateway reports the order paid (the test marks it paid)
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), PaymentStatusActivity.class)
                .putExtra("spRespStatus", "Success").putExtra("transDate", "15-12-2026").putExtra("BrideLiaTxId", "BANK-1")
                .putExtra("ClientTxId", "TXN-APPT-0001").putExtra("orgTxnAmount", "100").putExtra("paymentType", "1")
                .putExtra("appointmentDetails", details);
        // A "Success" status at launch makes the screen send the booking itself, with the fees
        // marked paid and the client transaction id as the payment reference.
        PaymentStatusActivity status = Screens.launch(PaymentStatusActivity.class, paid);
        assertTrue(Screens.await(() -> !HospitalServer.records("bookAppointment").isEmpty()));
        String booked = HospitalServer.records("bookAppointment").toString();
        assertTrue(booked, booked.contains("\"is_fees_paid\":\"1\"") && booked.contains("\"payment_ref_no\":\"TXN-APPT-0001\""));
        // `statusMessage` ends up holding the appointment number the server returned for the
        // booking.
        assertTrue(Screens.await(() -> "23921-A-1001".equals(status.statusMessage)));
        // The data layout and help link are only checked after the main looper has run six seconds
        // of posted work.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertEquals(android.view.View.VISIBLE, status.dataLayout.getVisibility());
        assertEquals("View Appointment Summary", status.helpText.getText().toString());
        status.helpText.performClick();
        AppointmentSummaryActivity summary = (AppointmentSummaryActivity) Screens.next(status);
        assertTrue(Screens.texts(summary).toString(), Screens.texts(summary).contains("Appointment Number : 23921-A-1001"));
        summary.findViewById(R.id.btn_view_report).performClick();
        // The report is expected under the app's files directory at Reports/report_1.pdf. The wait
        // ends as soon as the file exists, whatever its content.
        java.io.File report = new java.io.File(summary.getFilesDir(), "Reports/report_1.pdf");
        assertTrue(Screens.await(() -> report.exists()));
    }

    @Test
    public void confirmWhileTheCalendarIsLoadingAsksForADate() {
        OPDAppointmentActivity screen = Screens.launch(OPDAppointmentActivity.class);
        ListView departments = screen.findViewById(R.id.department_list);
        assertTrue(Screens.await(() -> departments.getAdapter() != null && departments.getAdapter().getCount() > 0));
        departments.getAdapter().getView(0, null, departments).performClick();
        // the slot screen is up but the calendar has not answered yet, so no date's slots were asked for
        OPDAppointmentSlotSelectionActivity slots = Robolectric.buildActivity(OPDAppointmentSlotSelectionActivity.class,
                shadowOf(screen).getNextStartedActivity()).create().start().resume().get();
        // No date's slots have been fetched yet, so confirming must only show the toast. No next
        // screen is started and the slot screen stays open.
        slots.confirmButton.performClick();
        assertEquals("No slots_available for selected date.Please select another date.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(slots).getNextStartedActivity());
        assertFalse(slots.isFinishing());
    }

    @Test
    public void aHolidayThisWeekIsNotOffered() {
        OPDAppointmentSlotSelectionActivity slots = slotScreen();
        // The holiday is set two days ahead. If that is a Sunday it moves to Monday, because
        // Sundays are never offered and dropping one would not change the count. For example, from
        // a Friday, +2 lands on Sunday and becomes Monday.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_YEAR, 2);
        if (day.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SUNDAY) {
            day.add(java.util.Calendar.DAY_OF_YEAR, 1);
        }
        // US locale and "dd-MMM-yyyy" give the same date shape as the `DateOption.date` strings
        // compared below.
        String holiday = new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.US).format(day.getTime());
        // The count is taken before the calendar answer arrives, so the difference isolates the
        // effect of that one holiday.
        int offered = slots.availableDates.size();
        // the hospital calendar's answer, as the server would send it with a holiday in the coming week
        new com.google.mlkit.common.sdkinternal.b(slots, 28).onResponse("{\"status\":\"1\",\"holiday_list\":[{\"VARHOLIDAYDATE\":\""
                + new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(day.getTime()) + " 00:00:00\"}]}");
        // The answer gives the holiday as "yyyy-MM-dd 00:00:00", while the options use
        // "dd-MMM-yyyy". Exactly one fewer option therefore shows that the screen matched the two
        // forms and removed the date.
        assertEquals(offered - 1, slots.availableDates.size());
        for (DateOption option : slots.availableDates) {
            assertFalse(option.date, option.date.equals(holiday));
        }
        // The result of this wait is not asserted; it only lets the progress view settle before
        // the test ends.
        Screens.await(() -> slots.progressView.getVisibility() != android.view.View.VISIBLE);
    }
}

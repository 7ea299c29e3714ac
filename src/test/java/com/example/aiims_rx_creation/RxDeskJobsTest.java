/*
 * Robolectric scenario tests that drive real screens in sequence: each one clicks through a
 * screen, takes the intent it started and builds the next activity from that intent. The server is
 * started once in a static block and reset before each test, so the request records each test
 * reads start empty. until pumps the main looper while polling a condition, and next pulls started
 * intents, skipping those without a component. The tests check counts loaded from the server data,
 * visibility and intent extras along the way, plus the bodies the server recorded for each save
 * endpoint.
 */
package com.example.aiims_rx_creation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.aiims_rx_creation.activity.*;
import com.example.aiims_rx_creation.Nurse.*;
import com.example.aiims_rx_creation.util.AppDataCache;
import com.lanrano.standin.HospitalServer;

import java.util.function.BooleanSupplier;

import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
/**
 * The prescription desk's jobs from the staff login on, against the stand-in server (data
 * stubs/server/data/rxdesk.json): the doctor's desk (login and routing, department, preload and
 * push token, OPD list with filter and search, patient details, all reports and prescriptions,
 * a new prescription, profile, about us, logout), forgot password, and the nurse's desk (search by
 * CR number, demographics and vitals, new department visit, vitals capture).
 */
public class RxDeskJobsTest {
    static { HospitalServer.start(); }

    @Before
    public void forgetPosts() {
        // Asserts such as exactly one saveRx record depend on this reset running before each test.
        HospitalServer.reset();
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 25 ms each round, so about 5 s;
     * on timeout it just returns and leaves the next assert to report the failure, and the final
     * idle runs work posted after the condition turned true.
     */
    static void until(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 200 && !c.getAsBoolean(); i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25); }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes started intents off the shadow queue, dropping ones with no component, and returns the
     * first explicit one or null; every call consumes what it reads.
     */
    static Intent next(android.app.Activity a) {
        Intent i;
        do { i = shadowOf(a).getNextStartedActivity(); } while (i != null && i.getComponent() == null);
        return i;
    }

    @Test
    public void doctorDesk() throws Exception {
        LoginDrDesk login = Robolectric.buildActivity(LoginDrDesk.class).setup().get();
        login.usernameField.setText("dr1");
        login.passwordField.setText("dr@123");
        login.findViewById(ViewIds.continueButton).performClick();
        final Intent[] started = new Intent[1];
        // The one-slot array lets the lambda store its result, since captured locals must be
        // effectively final.
        until(() -> (started[0] = next(login)) != null);
        assertNotNull("login started nothing", started[0]);
        assertEquals(ChooseDepartmentActivity.class.getName(), started[0].getComponent().getClassName());

        ChooseDepartmentActivity choose = Robolectric.buildActivity(ChooseDepartmentActivity.class, started[0]).setup().get();
        until(() -> !choose.departmentNames.isEmpty());
        assertEquals(2, choose.departmentNames.size());
        ((AutoCompleteTextView) choose.findViewById(ViewIds.departmentSpinner)).setText((String) choose.departmentNames.get(0));
        choose.findViewById(ViewIds.continue_button).performClick();
        Intent dash = next(choose);
        assertEquals(DashboardActivity.class.getName(), dash.getComponent().getClassName());

        ActivityController<DashboardActivity> dc = Robolectric.buildActivity(DashboardActivity.class, dash).setup();
        // The drug list serves as the marker that the dashboard's preload has finished; the other
        // three lists are checked after it.
        until(() -> !AppDataCache.get().drugList.isEmpty());
        assertEquals(3, AppDataCache.get().testList.size());
        assertEquals(3, AppDataCache.get().doseList.size());
        assertEquals(3, AppDataCache.get().frequencyList.size());
        assertEquals(3, AppDataCache.get().drugList.size());
        assertEquals(View.GONE, dc.get().findViewById(ViewIds.progressBarCardView).getVisibility());
        com.example.aiims_rx_creation.fragment.HomeFragment home = (com.example.aiims_rx_creation.fragment.HomeFragment)
                dc.get().getSupportFragmentManager().findFragmentById(ViewIds.frame_layout);
        assertNotNull(home);
        // The home fragment's OPD list loads separately from the preload, so it gets its own wait.
        until(() -> home.patientList.size() > 0);
        assertEquals(2, home.patientList.size());
        assertNotNull("push token registered", dc.get().preferences.getToken());

        home.getView().findViewById(ViewIds.opdCard).performClick();
        Intent listIntent = next(dc.get());
        assertEquals(PatientListActivity.class.getName(), listIntent.getComponent().getClassName());
        PatientListActivity list = Robolectric.buildActivity(PatientListActivity.class, listIntent).setup().get();
        RecyclerView rv = list.findViewById(ViewIds.PatientListRv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Typing "Sita" narrows the two patients to one, and clearing the text brings both back.
        list.searchView.setText("Sita");
        assertEquals(1, rv.getAdapter().getItemCount());
        list.searchView.setText("");
        // Without measure and layout the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000);
        // Position 1 is the second patient, whose CR number the extra must carry.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = next(list);
        assertEquals(PatientDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("239212400001234", details.getStringExtra("CR_NO"));

        PatientDetailsActivity pd = Robolectric.buildActivity(PatientDetailsActivity.class, details).setup().get();
        until(() -> pd.investigationReports.size() > 0);
        assertEquals(2, pd.investigationReports.size());
        assertEquals(1, pd.prescriptionItems.size());

        pd.findViewById(ViewIds.viewMore).performClick();
        ViewMoreInvestigationActivity inv = Robolectric.buildActivity(ViewMoreInvestigationActivity.class, next(pd)).setup().get();
        until(() -> inv.reportList.size() > 0);
        assertEquals(3, inv.reportList.size());
        // The sort is applied by the test itself, so the assert checks what ReportDateComparator
        // with false puts first.
        java.util.Collections.sort(inv.reportList, new ReportDateComparator(false));
        assertEquals("Lipid Profile", inv.reportList.get(0).testName);

        pd.findViewById(ViewIds.viewMore2).performClick();
        ViewMoreRxActivity rx = Robolectric.buildActivity(ViewMoreRxActivity.class, next(pd)).setup().get();
        until(() -> rx.allPrescriptions.size() > 0);
        assertEquals(2, rx.shownPrescriptions.size());
        // Setting the department code and refreshing narrows the two shown prescriptions to one.
        rx.selectedDepartmentCode = "205";
        rx.refreshRxList();
        assertEquals(1, rx.shownPrescriptions.size());

        pd.findViewById(ViewIds.createRxButton).performClick();
        CreateRxActivity create = Robolectric.buildActivity(CreateRxActivity.class, next(pd)).setup().get();
        // The complaint codes must be loaded before a complaint can be added.
        until(() -> !create.complaintAdapter.codeMap.isEmpty());
        // Sections are filled in the order 0 (complaints), 1 (investigations), 3 (drugs) and 2
        // (diagnosis), and index 4 holds the save button.
        View chief = create.sections[0];
        ((AutoCompleteTextView) chief.findViewById(ViewIds.et_complaints)).setText("Fever");
        ((EditText) chief.findViewById(ViewIds.et_number)).setText("3");
        ((AutoCompleteTextView) chief.findViewById(ViewIds.daySpinner)).setText("Days");
        chief.findViewById(ViewIds.addButton).performClick();
        assertEquals(1, AppDataCache.get().complaintsArray.length());
        // investigations: pick the first test
        RecyclerView tests = create.sections[1].findViewById(ViewIds.inner_rv);
        // The section is shown before layout so its list has holders to click.
        create.showSection(1);
        tests.measure(0, 0); tests.layout(0, 0, 1000, 2000);
        tests.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, AppDataCache.get().selectedInvestigations.length());
        // drug advice: search and add
        View drugs = create.sections[3];
        ((EditText) drugs.findViewById(ViewIds.searchView)).setText("Para");
        // The name list fills asynchronously after the search text changes, so the test waits
        // before reading it.
        until(() -> !create.complaintAdapter.drugNames.isEmpty());
        assertEquals("[Paracetamol 500 mg]", create.complaintAdapter.drugNames.toString()); // only the names holding "Para"
        android.widget.ListView results = drugs.findViewById(ViewIds.Layout2);
        // A null view with position 0 picks the first search result.
        results.performItemClick(null, 0, 0);
        ((AutoCompleteTextView) drugs.findViewById(ViewIds.DosageSpinner)).setText("1 tablet");
        ((EditText) drugs.findViewById(ViewIds.editTextDays)).setText("5");
        drugs.findViewById(ViewIds.addButton).performClick();
        assertEquals(1, AppDataCache.get().prescriptionsArray.length());
        View diag = create.sections[2];
        ((EditText) diag.findViewById(ViewIds.reasonEditText)).setText("Viral fever");
        diag.findViewById(ViewIds.addButton).performClick();
        create.sections[4].findViewById(ViewIds.saveButton).performClick();
        until(() -> !HospitalServer.records("drdesk/saveRx").isEmpty());
        assertEquals(1, HospitalServer.records("drdesk/saveRx").size());
        until(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog saved = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Prescription saved", shadowOf(saved).getTitle().toString());
        // Confirming the saved dialog returns to the dashboard; default true makes a missing
        // fetchAllData extra fail the assert.
        saved.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent back = next(create);
        assertEquals(DashboardActivity.class.getName(), back.getComponent().getClassName());
        assertFalse(back.getBooleanExtra("fetchAllData", true));

        // back on the home, Profile before today's OPD list answers: the late answer must not crash
        com.android.volley.RequestQueue queue = com.example.aiims_rx_creation.util.ApiResponseHandler.getInstance(create).getRequestQueue();
        queue.stop();
        // dc now points to a second dashboard built from the intent that came back.
        dc = Robolectric.buildActivity(DashboardActivity.class, back).setup();
        com.example.aiims_rx_creation.fragment.HomeFragment late = (com.example.aiims_rx_creation.fragment.HomeFragment)
                dc.get().getSupportFragmentManager().findFragmentById(ViewIds.frame_layout);

        // profile: about us, logout
        dc.get().bottomNav.setSelectedItemId(ViewIds.profile);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.Fragment profile = dc.get().getSupportFragmentManager().findFragmentById(ViewIds.frame_layout);
        assertTrue(profile instanceof com.example.aiims_rx_creation.fragment.ProfileFragment);
        // Restarting the queue delivers the held answer to the replaced home fragment, which must
        // still fill its list of two without crashing.
        queue.start();
        until(() -> late.patientList.size() > 0);
        assertEquals(2, late.patientList.size());
        profile.getView().findViewById(ViewIds.aboutUs).performClick();
        assertEquals(AboutUsActivity.class.getName(), next(dc.get()).getComponent().getClassName());
        Robolectric.buildActivity(AboutUsActivity.class).setup().get().findViewById(ViewIds.back_button).performClick();
        profile.getView().findViewById(ViewIds.logout).performClick();
        Intent out = next(dc.get());
        // Logout opens the generic login screen and leaves an empty user id in the preferences.
        assertEquals("com.lanrano.aiimsgeneric.LoginMainScreenActivity", out.getComponent().getClassName());
        assertEquals("", new com.lanrano.aiimsgeneric.util.UserPreferences(dc.get(), 1).getUserId());
    }

    @Test
    public void forgotPassword() throws Exception {
        LoginDrDesk login = Robolectric.buildActivity(LoginDrDesk.class).setup().get();
        login.findViewById(ViewIds.forgotPasswordTextView).performClick();
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next(login)).setup().get();
        ((EditText) forget.findViewById(ViewIds.usernameEditText)).setText("dr1");
        forget.findViewById(ViewIds.continueButton).performClick();
        // Idling lets the OTP bottom sheet be shown before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        com.example.aiims_rx_creation.fragment.OtpBottomSheetFragment sheet = (com.example.aiims_rx_creation.fragment.OtpBottomSheetFragment)
                forget.getSupportFragmentManager().findFragmentByTag("OtpBottomSheetFragment");
        assertNotNull(sheet);
        // Six boxes of "1" make the OTP 111111.
        for (EditText box : new EditText[]{sheet.otpInput1, sheet.otpInput2, sheet.otpInput3, sheet.otpInput4, sheet.otpInput5, sheet.otpInput6}) {
            box.setText("1");
        }
        sheet.submitButton.performClick();
        Intent np = next(forget);
        assertEquals(CreateNewPassActivity.class.getName(), np.getComponent().getClassName());
        CreateNewPassActivity create = Robolectric.buildActivity(CreateNewPassActivity.class, np).setup().get();
        ((EditText) create.findViewById(ViewIds.newPassswordEditText)).setText("new@123");
        ((EditText) create.findViewById(ViewIds.confirmPasswordEditText)).setText("new@123");
        create.findViewById(ViewIds.save_Button).performClick();
        Intent after = next(create);
        // Saving a matching new password returns to the desk login.
        assertEquals(LoginDrDesk.class.getName(), after.getComponent().getClassName());
    }

    @Test
    public void demographicsFetchTheVitalsOfThePatientShown() throws Exception {
        // The session CR number differs from the patient being shown, so two vitals can only
        // appear if they are fetched for the shown patient.
        new com.lanrano.aiimsgeneric.util.UserPreferences(org.robolectric.RuntimeEnvironment.getApplication(), 1).setCrNo("239212400009999");
        com.example.aiims_rx_creation.Nurse.Model.PatientDetails shown = new com.example.aiims_rx_creation.Nurse.Model.PatientDetails();
        shown.crNo = "239212400001234";
        patientDemographic pdm = Robolectric.buildActivity(patientDemographic.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), patientDemographic.class).putExtra("patientDetails", shown)).setup().get();
        // The wait asks for exactly two, so a list holding some other count times out and fails
        // the assert.
        until(() -> pdm.vitalsList.size() == 2);
        assertEquals(2, pdm.vitalsList.size());
    }

    @Test
    public void nurseDesk() throws Exception {
        LoginDrDesk login = Robolectric.buildActivity(LoginDrDesk.class).setup().get();
        login.usernameField.setText("nurse1");
        login.passwordField.setText("nurse@123");
        login.findViewById(ViewIds.continueButton).performClick();
        final Intent[] started = new Intent[1];
        until(() -> (started[0] = next(login)) != null);
        // The nurse credentials route to the nurse dashboard, not to department choice.
        assertEquals(NurseDashboard.class.getName(), started[0].getComponent().getClassName());
        NurseDashboard nd = Robolectric.buildActivity(NurseDashboard.class, started[0]).setup().get();
        com.example.aiims_rx_creation.Nurse.NurseFragments.NurseHomeFragment home = (com.example.aiims_rx_creation.Nurse.NurseFragments.NurseHomeFragment)
                nd.getSupportFragmentManager().findFragmentById(ViewIds.frame_layout);
        assertNotNull(home);
        ((EditText) home.getView().findViewById(ViewIds.editTextCrNo)).setText("239212400001234");
        home.getView().findViewById(ViewIds.ProceedButton).performClick();
        final Intent[] demo = new Intent[1];
        until(() -> (demo[0] = next(nd)) != null);
        assertEquals(patientDemographic.class.getName(), demo[0].getComponent().getClassName());
        patientDemographic pdm = Robolectric.buildActivity(patientDemographic.class, demo[0]).setup().get();
        until(() -> pdm.vitalsList.size() > 0);
        assertEquals(2, pdm.vitalsList.size());
        assertEquals("Ramesh Kumar", ((TextView) pdm.findViewById(ViewIds.name)).getText().toString());

        pdm.findViewById(ViewIds.newDepartmentvisitButton).performClick();
        newDepartmentVisit visit = Robolectric.buildActivity(newDepartmentVisit.class, next(pdm)).setup().get();
        // The second of the two visits is picked directly, bypassing the picker UI.
        until(() -> !visit.visitList.isEmpty());
        assertEquals(2, visit.visitList.size());
        visit.selectedVisit = (com.example.aiims_rx_creation.Nurse.Model.VisitModel) visit.visitList.get(1);
        visit.findViewById(ViewIds.btn_save).performClick();
        until(() -> !HospitalServer.records("nursedesk/saveVisit").isEmpty());
        // The saved visit body must carry the picked visit's unit code.
        assertEquals("20513", HospitalServer.records("nursedesk/saveVisit").get(0).getAsJsonObject().get("unitCode").getAsString());

        // The saved dialog is created asynchronously, so the test waits for one that has the
        // capture button.
        until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(ViewIds.btn_capture) != null);
        android.app.Dialog saved = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        saved.findViewById(ViewIds.btn_capture).performClick();
        Intent vi = next(visit);
        assertEquals(patient_vitals.class.getName(), vi.getComponent().getClassName());
        // The episode code extra is "205", while the recorded unit code is "20513".
        assertEquals("205", vi.getStringExtra("episodeCode"));
        // the queue number the server handed out for this visit
        String shown = ((android.widget.TextView) saved.findViewById(ViewIds.tv_dialog_message)).getText().toString();
        // The visit number extra must match the queue number shown in the dialog, followed by a
        // newline.
        assertTrue(shown, shown.contains("Queue No: " + vi.getStringExtra("visitNo") + "\n"));
        assertEquals("239212400001234", ((com.example.aiims_rx_creation.Nurse.Model.PatientDetails) vi.getSerializableExtra("patientDetails")).crNo);
        patient_vitals pv = Robolectric.buildActivity(patient_vitals.class, vi).setup().get();
        ((EditText) pv.findViewById(ViewIds.et_weight)).setText("62");
        ((EditText) pv.findViewById(ViewIds.et_pulse)).setText("80");
        // Weight and pulse alone are enough for the capture to post once.
        pv.findViewById(ViewIds.CaptureVitalsButton).performClick();
        until(() -> !HospitalServer.records("nursedesk/saveVitals").isEmpty());
        assertEquals(1, HospitalServer.records("nursedesk/saveVitals").size());
    }
}

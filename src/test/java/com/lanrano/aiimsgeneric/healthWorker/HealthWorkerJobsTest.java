package com.lanrano.aiimsgeneric.healthWorker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.StatusActivity;
import com.lanrano.aiimsgeneric.teleconsultency.DocumentUploadActivity;
import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;
import com.lanrano.aiimsgeneric.teleconsultency.SlotSelectionActivity;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.lanrano.standin.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The health worker: login, the home with the patient's mobile number, a teleconsultation request, logout. */
@RunWith(RobolectricTestRunner.class)
public class HealthWorkerJobsTest {
    static {
        // Runs once when the class loads, before any test launches a screen that talks to the
        // server.
        Screens.server();
    }

    /** Logs hw1 in through the login screen and returns the home it opens. */
    static HealthWorkerActivity login() {
        HealthWorkerLoginActivity login = Screens.launch(HealthWorkerLoginActivity.class);
        Spinner hospitals = login.findViewById(R.id.hosp_spinner);
        assertTrue(Screens.await(() -> hospitals.getAdapter() != null && hospitals.getAdapter().getCount() > 0));
        ((EditText) login.findViewById(R.id.edt_username)).setText("hw1");
        ((EditText) login.findViewById(R.id.edt_password)).setText("hw@123");
        // Calls the click handler directly, passing the password field as the clicked view.
        login.login(login.findViewById(R.id.edt_password));
        return (HealthWorkerActivity) Screens.next(login);
    }

    @Test
    public void loginThenHomeAndLogout() {
        HealthWorkerActivity home = login();
        UserPreferences session = new UserPreferences(RuntimeEnvironment.getApplication(), 0);
        assertEquals("healthworkerlogin", session.getModuleName());
        assertEquals("Asha Verma", session.getUserDisplayName());
        ((EditText) home.findViewById(R.id.edt_mobile_no)).setText("5123456789");
        home.btnSearch(null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_mobile_no).getVisibility());
        ((EditText) home.findViewById(R.id.edt_mobile_no)).setText("9876543210");
        home.btnSearch(null);
        assertEquals("9876543210", session.getMobileNo());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_data).getVisibility());
        home.btnRequestStatus(null);
        assertEquals(StatusActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.btnTeleconsultancy(null);
        assertEquals(ScreeningActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        ((BottomNavigationView) home.findViewById(R.id.health_worker_navigation)).setSelectedItemId(R.id.navigation_logout);
        assertEquals(LoginMainScreenActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", session.getModuleName());
    }

    @Test
    public void requestTeleconsultationWithDocument() {
        // Clears earlier records, so each isEmpty check below waits for this test's own request.
        HospitalServer.reset();
        HealthWorkerActivity home = login();
        ((EditText) home.findViewById(R.id.edt_mobile_no)).setText("9876543210");
        home.btnSearch(null);
        home.btnTeleconsultancy(null);
        ScreeningActivity screening = (ScreeningActivity) Screens.next(home);
        // The next button needs both spinners loaded, so the test waits for the first spinner to
        // have items and the city spinner to have an adapter.
        assertTrue(Screens.await(() -> screening.spinner.getAdapter() != null && screening.spinner.getAdapter().getCount() > 0
                && screening.citySpinner.getAdapter() != null));
        ((EditText) screening.findViewById(R.id.edt_complaint)).setText("Fever");
        screening.findViewById(R.id.btn_next).performClick();
        SlotSelectionActivity slots = (SlotSelectionActivity) Screens.next(screening);
        assertTrue(Screens.await(() -> !slots.slots_list.isEmpty()));
        // Confirming the slot sends the request. The checks that follow read the JSON the server
        // recorded, which holds the unit code, the complaint and the mobile number.
        slots.confirmCardView.performClick();
        assertTrue(Screens.await(() -> !HospitalServer.records("teleRaiseRequest").isEmpty()));
        String raised = HospitalServer.records("teleRaiseRequest").toString();
        assertTrue(raised, raised.contains("\"unitCode\":\"10111\"") && raised.contains("\"complaint\":\"Fever\"")
                && raised.contains("\"mobileNo\":\"9876543210\""));
        DocumentUploadActivity upload = (DocumentUploadActivity) Screens.next(slots);
        upload.findViewById(R.id.btn_camera).performClick();
        Intent camera = shadowOf(upload).getNextStartedActivityForResult().intent;
        // A camera called without an output file returns its picture as a small bitmap in the
        // "data" extra, here a 4 by 4 image.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        shadowOf(upload).receiveResult(camera, Activity.RESULT_OK, photo);
        upload.findViewById(R.id.btn_upload).performClick();
        assertTrue(Screens.await(() -> !HospitalServer.records("teleDocumentUpload").isEmpty()));
        assertTrue(Screens.await(() -> "Successfully Uploaded.".contentEquals(upload.statusText.getText())));
        // The await returns false after one second of real time, and it keeps the looper running
        // until then.
        long settle = System.currentTimeMillis() + 1000; // then the uploaded documents are listed again
        Screens.await(() -> System.currentTimeMillis() > settle);
        // The recorded upload names the raised request TR-2 and serial number 1.
        assertTrue(HospitalServer.records("teleDocumentUpload").toString().contains("\"requestID\":\"TR-2\",\"slno\":\"1\""));
    }
}

/*
 * Runs a doctor's e-prescription job: request list, desk, preview and save, then back to the
 * list's completed tab and its PDF. The desk is built with its own ActivityController rather than
 * Screens.next, so it can be recreated as a rotation would and fetched anew. Page 0 is filled by a
 * faked recogniser result, and pages 1 to 7 by typing into the field PAGE_FIELDS names. The saved
 * prescription is then checked in HospitalServer's records.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.DoctorDesk.fragments.DiagnosisFragment;
import com.lanrano.aiimsgeneric.util.UserPreferences;
import com.lanrano.standin.HospitalServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The doctor desk e-prescription: request list, the eight entry pages, preview, save, and a completed request's PDF. */
@RunWith(RobolectricTestRunner.class)
public class DoctorRequestListActivityTest {
    static { Screens.server(); }

    /** FileProvider keeps its roots in a static cache across tests, but each test has its own files folder. */
    @Before
    @After
    public void forgetFileRoots() {
        // Runs both before and after each test, so no test starts with or leaves behind another
        // test's file roots.
        Screens.freshFileProvider();
    }

    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        // A list needs a layout pass, here in a 1080 by 1920 box, before getChildAt finds its
        // rows.
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void writePreviewSaveAndPdf() {
        HospitalServer.reset();
        UserPreferences session = new UserPreferences(RuntimeEnvironment.getApplication(), 0);
        session.setEmployeeCode("E501"); // dr1's employee code
        DoctorRequestListActivity list = Screens.launch(DoctorRequestListActivity.class);
        Screens.await(() -> list.requestList.getAdapter() != null && list.requestList.getAdapter().getItemCount() > 0);
        // Exactly one request is pending for this doctor at the start.
        assertEquals(1, list.requestList.getAdapter().getItemCount()); // pending tab
        layout(list.requestList);
        list.requestList.getChildAt(0).performClick();
        Screens.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        // Keeping the controller lets the desk be recreated later.
        ActivityController<DeskActivity> deskScreen = Robolectric.buildActivity(DeskActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        DeskActivity desk = deskScreen.get();
        assertTrue(Screens.texts(desk).toString(), Screens.texts(desk).toString().contains("Ramesh Kumar"));

        // Voice input for the chief complaint, delivered as the recogniser would.
        desk.findViewById(R.id.btn_voice_input).performClick();
        ShadowActivity shadow = shadowOf(desk);
        // The voice button starts an activity for a result. Returning RESULT_OK with one result
        // string acts as the recogniser's answer, which fills page 0.
        ShadowActivity.IntentForResult voice = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(voice.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("Fever for three days"))));
        // Index 0 is null because page 0 is filled by voice, so the loop starts at 1.
        String[] typed = {null, "Since Friday", "Throat congested", "Viral fever", "CBC", "None", "Paracetamol 500 mg", "BP 120/80"};
        for (int i = 1; i < 8; i++) {
            desk.tabLayout.selectTab(desk.tabLayout.getTabAt(i));
            // Each tab switch is idled, so that page's view exists before its field is set.
            Screens.await(() -> true);
            ((EditText) desk.pages[i].getView().findViewById(DeskActivity.PAGE_FIELDS[i])).setText(typed[i]);
        }
        // A rotation recreates the desk: the pages it restores are reused, one of each, with what was typed.
        deskScreen.recreate();
        // recreate makes a new activity instance, so desk must be fetched again.
        desk = deskScreen.get();
        // Exactly eight fragments after recreation means the restored pages were reused, not added
        // again beside new ones.
        assertEquals(8, desk.getSupportFragmentManager().getFragments().size());
        assertEquals("BP 120/80", desk.pageText(7));
        // Final diagnosis suggestions: only the names that hold the typed text.
        DiagnosisFragment diagnosis = (DiagnosisFragment) desk.pages[3];
        diagnosis.finalDiagnosisField.setText("acute");
        Screens.await(() -> diagnosis.adapter != null);
        // Two suggestions hold the typed text "acute", and the second is "Acute gastroenteritis".
        assertEquals(2, diagnosis.adapter.getCount());
        assertEquals("Acute gastroenteritis", diagnosis.adapter.getItem(1));
        desk.findViewById(R.id.btn_preview).performClick();
        PrescriptionPreviewActivity preview = (PrescriptionPreviewActivity) Screens.next(desk);
        String text = preview.previewText.getText().toString();
        assertTrue(text, text.contains("Fever for three days") && text.contains("Paracetamol 500 mg") && text.contains("BP 120/80"));

        preview.saveButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Saving leads to two prescriptionDownload records, and the wait is for both of them.
        Screens.await(() -> HospitalServer.records("prescriptionDownload").size() == 2);
        // Once saved, the request list comes back.
        Intent back;
        // Drains intents with no component, such as the recogniser's, until reaching the one for
        // the request list.
        while ((back = shadowOf(preview).getNextStartedActivity()) != null && back.getComponent() == null) {
            // the voice recogniser started earlier
        }
        assertEquals(DoctorRequestListActivity.class.getName(), back.getComponent().getClassName());
        // One services record holds the saved request with its diagnosis.
        JsonArray saved = HospitalServer.records("services");
        assertEquals(1, saved.size());
        assertTrue(saved.toString(), saved.toString().contains("Viral fever") && saved.toString().contains("REQ3001"));

        // The saved request is listed as completed, and its new prescription PDF opens (the started-activity record is
        // shared by all screens: clear it first).
        while (shadowOf(list).getNextStartedActivity() != null) {
            // screens started earlier in the job
        }
        // Tab 2 lists completed requests, and loadRequestList is called directly to refresh it.
        list.tabLayout.selectTab(list.tabLayout.getTabAt(2));
        list.loadRequestList();
        // After the save the completed tab has two entries.
        Screens.await(() -> list.requestList.getAdapter().getItemCount() == 2);
        layout(list.requestList);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).toString().contains("REQ3001/15-12-2026"));
        // The first row's view button opens the prescription PDF with an ACTION_VIEW intent.
        list.requestList.getChildAt(0).findViewById(R.id.btn_view_prescription).performClick();
        Screens.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(list).getNextStartedActivity().getAction());
    }
}

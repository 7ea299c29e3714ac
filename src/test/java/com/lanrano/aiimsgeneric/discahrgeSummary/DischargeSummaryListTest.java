/*
 * Seeds a patient's CR number and details into UserPreferences, launches DischargeSummaryList and
 * waits on what it loads. The first test checks that the list holds one row. It then checks that a
 * row click writes the PDF into the files folder and starts an ACTION_VIEW intent, and that the
 * row's message button shows an AlertDialog with the server's text. The second test seeds a
 * patient who has no IPD discharge and launches without extras. It then checks that the no-record
 * card shows in place of the list. FileProvider roots are cleared around every test.
 */
package com.lanrano.aiimsgeneric.discahrgeSummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Discharge summaries: the IPD discharges are listed, a summary's PDF opens, the row's message shows. */
@RunWith(RobolectricTestRunner.class)
public class DischargeSummaryListTest {
    static { Screens.server(); }

    /** FileProvider keeps its roots in a static cache across tests, but each test has its own files folder. */
    @Before
    @After
    public void forgetFileRoots() {
        // Runs both before and after each test, so neither a previous test's roots nor this test's
        // roots survive into the next one.
        Screens.freshFileProvider();
    }

    @Test
    public void listPdfAndMessage() {
        UserPreferences p = new UserPreferences(RuntimeEnvironment.getApplication(), 0);
        DeptUnitItem d = new DeptUnitItem(); d.crNo = "239212400001234"; d.mobileNo = "9876543210"; d.firstName = "Ramesh"; d.lastName = "Kumar";
        // The patient is stored before the screen is launched, so it is already in preferences
        // whenever the screen reads it.
        p.setCrNo(d.crNo); p.setPatientDetails(d);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DischargeSummaryList.class)
                .putExtra("hospcode", "23921").putExtra("mobileno", "9876543210").putExtra("crno", d.crNo);
        DischargeSummaryList activity = Screens.launch(DischargeSummaryList.class, intent);
        // Waiting for a child view means the adapter has rows laid out, which the click below
        // needs at index 0.
        Screens.await(() -> activity.listView.getChildCount() > 0);
        assertEquals(1, activity.listView.getAdapter().getCount()); // the OPD encounter is left out
        assertTrue(Screens.texts(activity).toString(), Screens.texts(activity).contains("General Surgery / Unit 3"));

        activity.listView.getChildAt(0).performClick();
        // The PDF is fetched and written before the viewer is started, so the test waits for a
        // queued started activity; getNextStartedActivity then takes it off the queue.
        Screens.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        // A length above zero proves bytes were written, not just that an empty file was created
        // under files/dischargeSummary.
        assertTrue(new File(activity.getFilesDir(), "dischargeSummary/ADM77001.pdf").length() > 0);

        activity.listView.getChildAt(0).findViewById(R.id.btn_message).performClick();
        // The message button's dialog is the latest AlertDialog, because this test shows no other.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Follow up in General Surgery OPD after 2 weeks.", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void noIpdDischargeShowsTheNoRecordCard() {
        UserPreferences p = new UserPreferences(RuntimeEnvironment.getApplication(), 0);
        // This patient has no mobile number stored, and the launch below passes no intent extras.
        DeptUnitItem d = new DeptUnitItem(); d.crNo = "239212400005678"; d.firstName = "Sita"; d.lastName = "Kumar";
        p.setCrNo(d.crNo); p.setPatientDetails(d);
        DischargeSummaryList activity = Screens.launch(DischargeSummaryList.class);
        // The progress card turning GONE marks the end of loading; only after that are the
        // visibilities of the no-record card and the list final.
        Screens.await(() -> activity.progressCard.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.noRecordCard.getVisibility());
        assertEquals(View.GONE, activity.listView.getVisibility());
    }
}

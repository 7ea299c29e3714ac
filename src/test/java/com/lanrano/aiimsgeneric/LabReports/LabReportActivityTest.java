/*
 * Tests the patient's own lab report list. Before each test, a patient profile with a CR number
 * and mobile number is stored as the logged-in patient. The test waits for the report rows and
 * checks the listed texts. It taps the PDF link on the first row, expecting a non-empty file under
 * myReports named by the requisition number. It then opens one parameter's history and checks its
 * value and reference range.
 */
package com.lanrano.aiimsgeneric.LabReports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.teleconsultency.model.DeptUnitItem;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The patient's lab reports: the list with parameter ranges, the report PDF by requisition number, a parameter's history. */
@RunWith(RobolectricTestRunner.class)
public class LabReportActivityTest {
    static { Screens.server(); }

    @Before
    public void login() {
        UserPreferences p = new UserPreferences(RuntimeEnvironment.getApplication(), 0);
        DeptUnitItem d = new DeptUnitItem(); d.crNo = "239212400001234"; d.mobileNo = "9876543210"; d.firstName = "Ramesh"; d.lastName = "Kumar";
        // Both the CR number and the full patient details are stored, so the screen starts with a
        // complete session.
        p.setCrNo(d.crNo); p.setPatientDetails(d);
    }

    @Test
    public void reportsRangesPdfAndHistory() {
        LabReportActivity activity = Screens.launch(LabReportActivity.class);
        // The first fragment in the support manager is taken to be the report list.
        LabReportFragment fragment = (LabReportFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ListView list = fragment.listView;
        Screens.await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(2, list.getAdapter().getCount());
        List<String> texts = Screens.texts(activity);
        assertTrue(texts.toString(), texts.contains("Complete Blood Count") && texts.contains("Printed") && texts.contains("Result 12.6"));

        // PDF of the first requisition number is saved and opened.
        list.getChildAt(0).findViewById(R.id.tv_pdf).performClick();
        // The PDF link must open another activity, and the saved file's path arrives in its
        // imagepath extra.
        Activity pdf = Screens.next(activity);
        String path = pdf.getIntent().getStringExtra("imagepath");
        assertTrue(path, path.endsWith("/myReports/RQ1001.pdf") && new File(path).length() > 0);

        // One parameter's history.
        ListView params = list.getChildAt(0).findViewById(R.id.lv_report_list);
        // Each report row holds its own parameter list; the first parameter's history button must
        // start the history screen.
        params.getChildAt(0).findViewById(R.id.historyBtn).performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestHistoryActivity.class.getName(), history.getComponent().getClassName());
        // Launched by hand from the recorded intent, since a click only records the activity it
        // starts.
        Activity h = Screens.launch(TestHistoryActivity.class, history);
        assertTrue(Screens.texts(h).toString(), Screens.texts(h).contains("13.4 g/dL") && Screens.texts(h).contains("13 - 17"));
    }
}

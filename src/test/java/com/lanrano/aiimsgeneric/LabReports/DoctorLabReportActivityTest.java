/*
 * Walks the doctor's lab report screens for one patient, whose CR number is saved before each
 * test. The first test loads the report list and patient name, then switches to the smart view.
 * Tapping its first card must write a PDF under the app's files folder and open it with a view
 * intent. The second test goes from the list to the trend list and into one test's parameter
 * table. A parameter's trend button there leads to a bar chart, launched from the intent the table
 * started.
 */
package com.lanrano.aiimsgeneric.LabReports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.LabReports.Chart.BarChartActivity;
import com.lanrano.aiimsgeneric.LabReports.Trends.MyReportsFragment;
import com.lanrano.aiimsgeneric.LabReports.Trends.ReportTableFragment;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The doctor's view of a patient's lab reports (normal and smart view) and the lab trends with their charts. */
@RunWith(RobolectricTestRunner.class)
public class DoctorLabReportActivityTest {
    static { Screens.server(); }

    /** FileProvider keeps its roots in a static cache across tests, but each test has its own files folder. */
    @Before
    @After
    public void forgetFileRoots() {
        Screens.freshFileProvider();
    }

    @Before
    public void patientChosen() {
        // Stored before each launch, so every test opens the report screens with a patient already
        // chosen.
        new UserPreferences(RuntimeEnvironment.getApplication(), 0).saveCrNumber("239212400001234");
    }

    @Test
    public void normalAndSmartView() {
        DoctorLabReportActivity activity = Screens.launch(DoctorLabReportActivity.class);
        DoctorReportListFragment fragment = (DoctorReportListFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        // Waits for both the rows and the name, so the assertions below do not run before either
        // is filled.
        Screens.await(() -> fragment.reportListView.getChildCount() > 0 && fragment.tvPatientName.getText().length() > 0);
        assertEquals(2, fragment.reportListView.getAdapter().getCount());
        assertEquals("Ramesh Kumar ( M )", fragment.tvPatientName.getText().toString());

        fragment.smartViewButton.performClick();
        // The smart view fills a separate RecyclerView; a non-empty adapter there means its data
        // has arrived.
        Screens.await(() -> fragment.reportRecyclerView.getAdapter() != null && fragment.reportRecyclerView.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, fragment.reportRecyclerView.getVisibility());
        assertEquals(2, fragment.reportRecyclerView.getAdapter().getItemCount());
        // Nothing lays the RecyclerView out on its own here, so measuring and laying it out is
        // what creates the child that getChildAt(0) returns.
        fragment.reportRecyclerView.measure(0, 0);
        fragment.reportRecyclerView.layout(0, 0, 1000, 2000);
        // Empties the queue of started intents, so the intent read after the tap belongs to the
        // tap.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the permission prompt raised when the list was created
        }
        fragment.reportRecyclerView.getChildAt(0).performClick();
        // peekNextStartedActivity waits without consuming, so getNextStartedActivity below still
        // returns the same intent.
        Screens.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        // The PDF must exist, non-empty, under LabReports in the files folder, named by the report
        // id.
        assertTrue(new java.io.File(activity.getFilesDir(), "LabReports/LR5001.pdf").length() > 0);
    }

    @Test
    public void trendsTableAndChart() {
        DoctorLabReportActivity activity = Screens.launch(DoctorLabReportActivity.class);
        DoctorReportListFragment fragment = (DoctorReportListFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        fragment.tvViewTrends.performClick();
        // The trends link replaces the container fragment, so the test waits until the swap is
        // done.
        Screens.await(() -> activity.getFragmentManager().findFragmentById(R.id.container) instanceof MyReportsFragment);
        MyReportsFragment tests = (MyReportsFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        // More than one child is needed because the row at position 1 is clicked below.
        Screens.await(() -> tests.listView.getChildCount() > 1);
        assertTrue(Screens.texts(activity).toString(), Screens.texts(activity).contains("Blood Sugar"));

        // Position 1 and id 1 select the second visible row of the test list.
        tests.listView.performItemClick(tests.listView.getChildAt(1), 1, 1);
        Screens.await(() -> activity.getFragmentManager().findFragmentById(R.id.container) instanceof ReportTableFragment);
        ReportTableFragment table = (ReportTableFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        ListView rows = table.listView;
        Screens.await(() -> rows.getChildCount() > 0);
        assertTrue(Screens.texts(activity).toString(), Screens.texts(activity).contains("Fasting Glucose"));

        // The trend button raises a dialog, and its positive button must lead to a bar chart.
        rows.getChildAt(0).findViewById(R.id.btn_trends).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started intent is only recorded, so the chart activity is launched from it by hand.
        BarChartActivity chart = Screens.launch(BarChartActivity.class, shadowOf(activity).getNextStartedActivity());
        Screens.await(() -> chart.barChart.getData() != null);
        assertEquals("Fasting Glucose", chart.parameterNameText.getText().toString());
        // Two entries mean two results for this parameter were plotted.
        assertEquals(2, chart.barChart.getData().getEntryCount());
    }
}

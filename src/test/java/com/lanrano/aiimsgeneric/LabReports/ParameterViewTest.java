/*
 * Follows a report from the patient's list into its parameter view and out to both chart kinds.
 * The tapped row's report must travel in the reportListDetails extra, and the parameter view then
 * lists its parameters. The graph button on the first parameter asks which chart to draw. The
 * positive button leads to a bar chart and the negative button to a line chart, each expected to
 * plot two entries.
 */
package com.lanrano.aiimsgeneric.LabReports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsbhopal.Screens;
import com.lanrano.aiimsgeneric.LabReports.Chart.BarChartActivity;
import com.lanrano.aiimsgeneric.LabReports.Chart.LineChartActivity;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A report's parameter trends, each drawn as a bar or a line chart. */
@RunWith(RobolectricTestRunner.class)
public class ParameterViewTest {
    static { Screens.server(); }

    @Test
    public void trendsAsBarAndLineCharts() {
        // The CR number is saved before launch, so the list opens for this patient.
        new UserPreferences(RuntimeEnvironment.getApplication(), 0).setCrNo("239212400001234");
        // Reached by a tap on a report row of the patient's lab report list.
        LabReportActivity reports = Screens.launch(LabReportActivity.class);
        ListView rows = ((LabReportFragment) reports.getSupportFragmentManager().getFragments().get(0)).listView;
        Screens.await(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        Intent intent = shadowOf(reports).getNextStartedActivity();
        assertEquals(ParameterView.class.getName(), intent.getComponent().getClassName());
        // The report sent along must be the one on the tapped row, checked by its test name.
        assertEquals(((LabReport) rows.getAdapter().getItem(0)).testName, ((LabReport) intent.getSerializableExtra("reportListDetails")).testName);
        ParameterView activity = Screens.launch(ParameterView.class, intent);
        ListView list = activity.findViewById(R.id.parameterslist);
        Screens.await(() -> list.getChildCount() > 0);
        assertTrue(Screens.texts(activity).toString(), Screens.texts(activity).contains("Complete Blood Count") && Screens.texts(activity).contains("Haemoglobin"));

        // The same graph button is tapped twice in this test; each tap raises a new dialog, and
        // getLatestDialog reads the newest.
        list.getChildAt(0).findViewById(R.id.graph).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity leaves the intent queued, so the next line can take it.
        Screens.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent bar = shadowOf(activity).getNextStartedActivity();
        assertEquals(BarChartActivity.class.getName(), bar.getComponent().getClassName());
        BarChartActivity barChart = Screens.launch(BarChartActivity.class, bar);
        Screens.await(() -> barChart.barChart.getData() != null);
        assertEquals(2, barChart.barChart.getData().getEntryCount());

        list.getChildAt(0).findViewById(R.id.graph).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button leads to a line chart for the same parameter, with the same two
        // points.
        Screens.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        LineChartActivity line = Screens.launch(LineChartActivity.class, shadowOf(activity).getNextStartedActivity());
        Screens.await(() -> line.lineChart.getData() != null);
        assertEquals("Haemoglobin", line.parameterNameText.getText().toString());
        assertEquals(2, line.lineChart.getData().getEntryCount());
    }
}

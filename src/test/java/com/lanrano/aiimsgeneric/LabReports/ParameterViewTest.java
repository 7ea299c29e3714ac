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

import java.util.ArrayList;
import java.util.Arrays;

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
        new UserPreferences(RuntimeEnvironment.getApplication(), 0).setCrNo("239212400001234");
        LabReport report = new LabReport("Complete Blood Count", "RQ1001", "10-12-2026 09:30", "No", "Result Printed",
                new ArrayList<>(Arrays.asList(new LabParameter("Haemoglobin", "13", "17", "g/dL", "13 - 17", "13.4"))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParameterView.class).putExtra("reportListDetails", report);
        ParameterView activity = Screens.launch(ParameterView.class, intent);
        ListView list = activity.findViewById(R.id.parameterslist);
        Screens.await(() -> list.getChildCount() > 0);
        assertTrue(Screens.texts(activity).toString(), Screens.texts(activity).contains("Complete Blood Count") && Screens.texts(activity).contains("Haemoglobin"));

        list.getChildAt(0).findViewById(R.id.graph).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent bar = shadowOf(activity).getNextStartedActivity();
        assertEquals(BarChartActivity.class.getName(), bar.getComponent().getClassName());
        BarChartActivity barChart = Screens.launch(BarChartActivity.class, bar);
        Screens.await(() -> barChart.barChart.getData() != null);
        assertEquals(2, barChart.barChart.getData().getEntryCount());

        list.getChildAt(0).findViewById(R.id.graph).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        LineChartActivity line = Screens.launch(LineChartActivity.class, shadowOf(activity).getNextStartedActivity());
        Screens.await(() -> line.lineChart.getData() != null);
        assertEquals("Haemoglobin", line.parameterNameText.getText().toString());
        assertEquals(2, line.lineChart.getData().getEntryCount());
    }
}

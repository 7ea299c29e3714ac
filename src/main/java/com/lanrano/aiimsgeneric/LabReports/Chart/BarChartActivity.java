/*
 * Shows one lab parameter's trend as a bar chart. Creation hides the chart and builds a GET for
 * the session's CR number and stored parameter code. It queues the request with the activity
 * handed to both listeners. drawChart fills the chart from the given entries, labels the x axis
 * from dateLabels and takes the legend from parameterNameText. Both must therefore be filled
 * before it is called, with one date per entry in the same order.
 */
package com.lanrano.aiimsgeneric.LabReports.Chart;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.ArrayList;

/**
 * Bar chart of one lab parameter of the patient in the session. The parameter code was saved to
 * the preferences by the chart-type dialog; the values arrive as [{PARAMETERNAME, DETAILS:
 * [{ENTRYDATE, VALUE}]}] and are drawn one bar per date.
 */
public class BarChartActivity extends AppCompatActivity {
    public BarChart barChart;
    public TextView parameterNameText;
    public ArrayList<BarEntry> barEntries = new ArrayList<>();
    public ArrayList<String> dateLabels = new ArrayList<>();
    public UserPreferences session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_chart);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        barChart = findViewById(R.id.barChart);
        parameterNameText = findViewById(R.id.tv_parameter_name);
        // The chart stays hidden while the request is outstanding, so no empty chart shows.
        barChart.setVisibility(View.GONE);
        session = new UserPreferences(this, 0);

        StringRequest request = new StringRequest(0,
                AppConstants.LAB_PARAMETER_TREND_URL + session.getCrNo() + "&paraCode=" + session.getParaCode() + "&hosCode=23921",
                new com.google.mlkit.common.model.d(this, 23), new com.google.mlkit.common.sdkinternal.b(this, 22));
        // The first attempt gets 50000 ms. With one retry and backoff multiplier 1, Volley adds
        // 50000 × 1 to the timeout, so the second attempt gets 100000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Puts the entries into the chart, labelling each bar with its date.
     */
    public static void drawChart(BarChartActivity activity, ArrayList<BarEntry> entries) {
        // The data set's legend label is the parameter name currently shown in the text view.
        BarDataSet dataSet = new BarDataSet(entries, activity.parameterNameText.getText().toString());
        BarData data = new BarData(dataSet);
        // Bar width is measured in x units. With one bar per index, 0.85 leaves a gap of 0.15
        // between neighbouring bars.
        data.setBarWidth(0.85f);
        activity.barChart.setData(data);
        XAxis xAxis = activity.barChart.getXAxis();
        // IndexAxisValueFormatter maps x value i to dateLabels[i], so the bar at x = 2 is labelled
        // with the third date. An index outside the list gets an empty label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(activity.dateLabels));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 stops the axis from placing labels at fractional x values, which would
        // repeat or skip dates when zoomed.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // Only the left y axis is drawn.
        activity.barChart.getAxisRight().setEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows the history of one lab parameter across several reports as a list and a bar chart.
 * onCreate reads the parameter name, main test name and report list from the launching Intent, and
 * collects every parameter whose name matches into trendEntries. It sorts those entries and hands
 * their parameters to the list adapter. It then walks the same sorted entries to draw one bar per
 * entry, labelled with its report date, turning each reference range into red upper and blue lower
 * limit lines.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendEntry;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class TestHistoryActivity extends AppCompatActivity {

    public RecyclerView historyRecycler;
    public TextView testNameView;
    public BarChart chart;
    /**
     * Filled only in onCreate when all three extras are present. Its sorted order sets both the
     * list order and the bar order.
     */
    public final ArrayList<TrendEntry> trendEntries = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_history);

        chart = findViewById(R.id.barChart);
        testNameView = findViewById(R.id.testname_tv);
        historyRecycler = findViewById(R.id.test_history_recyclerView);

        historyRecycler.setLayoutManager(new LinearLayoutManager(this));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // If any extra is missing, trendEntries stays empty and the chart below is still built,
        // with no bars and an axis maximum of 0.
        if (intent != null && intent.hasExtra("parameterName") && intent.hasExtra("reportDetailsList") && intent.hasExtra("mainTestName")) {

            String paramName = intent.getStringExtra("parameterName");
            String mainTestName = intent.getStringExtra("mainTestName");
            // The extra must hold an ArrayList of LabReport for this cast to hold, and its
            // contents must be Serializable to travel in the Intent.
            ArrayList<LabReport> reportDetailsList = (ArrayList<LabReport>) intent.getSerializableExtra("reportDetailsList");

            testNameView.setText(mainTestName);

            String latestReportDate = "";

            Objects.toString(reportDetailsList);

            for (LabReport report : reportDetailsList) {

                String reportDate = report.reportDate;

                // The name match is exact and case-sensitive, and a report adds one entry for
                // every parameter that matches.
                for (LabParameter param : report.parameters) {
                    if (paramName.equals(param.parameterName)) {
                        TrendEntry trendEntry = new TrendEntry();
                        trendEntry.parameter = param;
                        trendEntry.reportDate = reportDate;

                        trendEntries.add(trendEntry);
                    }
                }
            }
            // The sort runs before both the adapter list and the chart are built, so the two share
            // one order.
            Collections.sort(trendEntries, new androidx.constraintlayout.core.f(this, 3));

            ArrayList<LabParameter> parameterList = new ArrayList<>();

            for (TrendEntry trendEntry : trendEntries) {
                parameterList.add(trendEntry.parameter);
                // After the loop this holds the date of the last entry in sorted order, or stays
                // empty when nothing matched.
                latestReportDate = trendEntry.reportDate;
            }

            ChatbotResponseHandler adapter = new ChatbotResponseHandler(latestReportDate, parameterList);
            historyRecycler.setAdapter(adapter);

        }

        ArrayList<BarEntry> yVals = new ArrayList<>();
        ArrayList<String> xVals = new ArrayList<>();

        float maxYValue = 0;  // Variable to hold the maximum value

        // Bar x positions are the indices 0, 1, 2 and so on, so xVals gets its labels in the same
        // order to line up with the bars.
        for (int i = 0; i < trendEntries.size(); i++) {
            TrendEntry entry = trendEntries.get(i);
            String reportDate = entry.reportDate;
            // Keeps the text before the first space. The length check covers a date made only of
            // spaces, where split returns an empty array.
            String[] dateParts = reportDate.split(" ");
            if (dateParts.length > 0) {
                reportDate = dateParts[0];  // Take only the first part of the date
            }

            LabParameter param = entry.parameter;
            String referenceRange = param.referenceRange;

            // Throws NullPointerException if referenceRange is null, so every matched parameter
            // needs a range string.
            referenceRange = referenceRange.trim();

            // A value that does not parse as a number is charted as a bar of height 0.
            float value = 0;
            try {
                value = Float.parseFloat(param.value.trim());
            } catch (NumberFormatException e) {
                // Handle cases where value is not a valid float
            }

            float refLow = 0;
            float refHigh = 0;

            // Both the < and <= forms enter this branch. Every character other than digits and
            // dots is stripped, so "< 5.5" gives refHigh 5.5 and leaves refLow at 0.
            if (referenceRange.startsWith("<") || referenceRange.startsWith("<=")) {

                try {
                    refHigh = Float.parseFloat(referenceRange.replaceAll("[^0-9.]", "").trim());
                } catch (NumberFormatException e) {

                }

            } else if (referenceRange.contains("-")) {

                // The split needs a space on each side of the dash. "3.5 - 5.0" gives refLow 3.5
                // and refHigh 5.0, but "3.5-5.0" yields one part, leaves both bounds at 0 and
                // draws no lines. A range that matches neither branch, such as "> 10", also leaves
                // both bounds at 0.
                String[] rangeParts = referenceRange.split(" - ");
                if (rangeParts.length == 2) {

                    try {
                        // An empty lower part leaves refLow at 0, so only the upper bound is used.
                        if (!rangeParts[0].trim().isEmpty()) {
                            refLow = Float.parseFloat(rangeParts[0].trim().replaceAll("[^0-9.]", ""));
                        }
                    } catch (NumberFormatException e) {

                    }

                    try {
                        refHigh = Float.parseFloat(rangeParts[1].trim().replaceAll("[^0-9.]", ""));
                    } catch (NumberFormatException e) {

                    }
                }
            }

            YAxis leftAxis = chart.getAxisLeft();

            // A new upper line is added for every entry, so equal ranges draw on top of each
            // other. An entry with no upper bound draws no upper line.
            if (refHigh > 0) {
                LimitLine upperLimit = new LimitLine(refHigh, "Max Ref");
                upperLimit.setLineColor(Color.RED); // line color
                upperLimit.setLineWidth(Utils.convertDpToPixel(2f)); // line width
                upperLimit.enableDashedLine(10f, 10f, 0);
                upperLimit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP); // label position

                leftAxis.addLimitLine(upperLimit);
            }

            // The red line is already placed at the reference limit. Raising refHigh to the value
            // only after that lets a result above range stretch the axis without moving the line.
            if (value > refHigh) {
                refHigh = value;
            }
            // maxYValue ends as the largest of all values and upper limits. For example, values
            // 4.2 and 6.0 with range 3.5 - 5.0 give 6.0.
            if (refHigh > maxYValue) {
                maxYValue = refHigh;
            }

            yVals.add(new BarEntry(i, value));
            xVals.add(reportDate);

            // A lower line is drawn only for a positive bound, so a range starting at 0 shows no
            // blue line.
            if (refLow > 0) {

                LimitLine lowerLimit = new LimitLine(refLow, "Min Ref");
                lowerLimit.setLineColor(Color.BLUE); // line color
                lowerLimit.setLineWidth(Utils.convertDpToPixel(2f)); // line width
                lowerLimit.enableDashedLine(10f, 10f, 0);
                lowerLimit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP); // label position
                leftAxis.addLimitLine(lowerLimit);
            }
        }

        BarDataSet set1 = new BarDataSet(yVals, "Test Results");
        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        // the value bounds are calculated from the data sets
        BarData data = new BarData(set1);
        // Bars sit one x unit apart, so a width of 0.85 leaves a small gap between neighbours.
        data.setBarWidth(0.85f); // bar width

        chart.setData(data);

        XAxis xAxis = chart.getXAxis();
        // Each bar's x index picks its date label from xVals.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xVals));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps labels off fractional x positions, which would not map to an index
        // in xVals.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);

        // fix the axis minimum at 0 and the maximum 10% above the highest value
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setAxisMinimum(0);

        // Continuing the example, a maximum of 6.0 sets the axis top to 6.6. With no entries, or
        // only zero values and limits, it is 0.
        yAxis.setAxisMaximum(0.1f * maxYValue + maxYValue);

        YAxis rightAxis = chart.getAxisRight();
        // Only the left axis carries the limit lines, so the right axis is hidden.
        rightAxis.setEnabled(false);

        chart.invalidate();
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

}

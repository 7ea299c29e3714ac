/*
 * Fetches the trend of the session's CR number and parameter code and draws it as a line chart.
 * ChartScreen receives the JSON text and rebuilds lineEntries and dateLabels from the first
 * element's DETAILS. It then sets the data and configures the x axis so that each point is
 * labelled with its date. Any failure while parsing or building shows a toast and finishes the
 * activity. The error listener gets the same ChartScreen, so both paths act on this activity.
 */
package com.lanrano.aiimsgeneric.LabReports.Chart;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Line chart of one lab parameter, from the same data as BarChartActivity: one point per date.
 */
public class LineChartActivity extends AppCompatActivity {
    public LineChart lineChart;
    public TextView parameterNameText;
    public final ArrayList<Entry> lineEntries = new ArrayList<>();
    public final ArrayList<String> dateLabels = new ArrayList<>();
    public UserPreferences session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_chart);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lineChart = findViewById(R.id.lineChart);
        parameterNameText = findViewById(R.id.tv_parameter_name);
        lineChart.setVisibility(View.GONE);
        session = new UserPreferences(this, 0);

        // One ChartScreen instance is the response listener and is also wrapped by
        // ChartErrorListener, so both share the same activity reference.
        ChartScreen chartScreen = new ChartScreen(this);
        StringRequest request = new StringRequest(0,
                AppConstants.LAB_PARAMETER_TREND_URL + session.getCrNo() + "&paraCode=" + session.getParaCode() + "&hosCode=23921",
                chartScreen, new ChartErrorListener(chartScreen));
        // This uses the same retry policy as the bar chart: 50000 ms first, then one retry at
        // 100000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Draws the parameter's values as a line; values that are not numbers, or no values, close the
     * screen with a message.
     */
    public static final class ChartScreen implements Response.Listener<String> {
        /**
         * The screen whose views and lists are filled; the listener holds it for as long as the
         * request is alive.
         */
        public final LineChartActivity activity;

        public ChartScreen(LineChartActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(String response) {
            // The chart is made visible before parsing. If parsing fails, the activity closes
            // anyway, so the empty chart does not stay on screen.
            activity.lineChart.setVisibility(View.VISIBLE);
            try {
                // Only the first array element is used. An empty array, or text that is not a JSON
                // array, throws here and lands in the catch.
                JSONObject jsonObject = new JSONArray(response).getJSONObject(0);
                activity.parameterNameText.setText(jsonObject.getString("PARAMETERNAME"));
                JSONArray details = jsonObject.getJSONArray("DETAILS");
                // Both lists are cleared first so that a repeated response replaces the previous
                // points instead of adding to them.
                activity.lineEntries.clear();
                activity.dateLabels.clear();
                for (int j = 0; j < details.length(); j++) {
                    JSONObject detail = details.getJSONObject(j);
                    // Every character other than digits and dots is stripped before parsing. "12.5
                    // mg/dl" becomes 12.5, while "Nil" becomes an empty string and throws
                    // NumberFormatException.
                    float value = Float.parseFloat(detail.getString("VALUE").replaceAll("[^0-9.]", ""));
                    // x is the loop index j, which is the position of this point's label in
                    // dateLabels.
                    activity.lineEntries.add(new Entry(j, value));
                    // Dashes are removed from the entry date before it becomes the axis label.
                    activity.dateLabels.add(detail.getString("ENTRYDATE").replaceAll("-", ""));
                }
                LineDataSet dataSet = new LineDataSet(activity.lineEntries, jsonObject.getString("PARAMETERNAME"));
                activity.lineChart.setData(new LineData(dataSet));
                XAxis xAxis = activity.lineChart.getXAxis();
                // Label i of dateLabels is shown under point i; granularity 1 keeps one label per
                // whole index.
                xAxis.setValueFormatter(new IndexAxisValueFormatter(activity.dateLabels));
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setGranularity(1f);
                xAxis.setGranularityEnabled(true);
                activity.lineChart.getAxisRight().setEnabled(false);
                // invalidate() forces a redraw with the new data.
                activity.lineChart.invalidate();
            } catch (Exception e) {
                Toast.makeText(activity, "No values found for create chart.", Toast.LENGTH_SHORT).show();
                activity.finish();
                e.printStackTrace();
            }
        }
    }
}

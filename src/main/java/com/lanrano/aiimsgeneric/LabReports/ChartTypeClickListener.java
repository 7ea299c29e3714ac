/*
 * Handles a tap on a history row's graph button by opening a cancelable dialog that offers a bar
 * or a line chart. Each dialog button gets a ChartTypeDialogListener that holds this listener,
 * whose adapter and trend supply the activity and the parameter to chart.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendResult;

public final class ChartTypeClickListener implements View.OnClickListener {
    public final ReportAdapter adapter;
    public final TrendResult trend;

    public ChartTypeClickListener(ReportAdapter adapter, TrendResult trend) {
        this.adapter = adapter;
        this.trend = trend;
    }

    @Override
    public void onClick(View view) {
        // adapter.activity must hold an Activity, as it does when ReportAdapter is built with its
        // Activity constructor.
        AlertDialog.Builder builder = new AlertDialog.Builder((Activity) adapter.activity);
        builder.setTitle("Choose Chart Type");
        builder.setIcon(R.drawable.graph);
        builder.setCancelable(true);
        ChartTypeDialogListener barChartListener = new ChartTypeDialogListener(this, 0);
        builder.setPositiveButton("Bar Chart", barChartListener);
        ChartTypeDialogListener lineChartListener = new ChartTypeDialogListener(this, 1);
        builder.setNegativeButton("Line Chart", lineChartListener);
        builder.create().show();
    }
}

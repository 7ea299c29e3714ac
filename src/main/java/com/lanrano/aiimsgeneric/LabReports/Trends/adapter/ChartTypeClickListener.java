/*
 * Click handler for a trend row that lets the user choose how to chart it. It holds the report
 * adapter, whose activity hosts the dialog, and the row's TrendResult. The cancelable dialog
 * offers Bar Chart as the positive button and Line Chart as the negative one. Each button is
 * backed by a ChartTypeItemListener that records this row's parameter code and opens the matching
 * chart screen.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends.adapter;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.LabReports.ReportAdapter;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendResult;

public final class ChartTypeClickListener implements View.OnClickListener {
    public final TrendResult chartModel;
    public final ReportAdapter labReportsHost;

    public ChartTypeClickListener(ReportAdapter host, TrendResult trendResult) {
        this.labReportsHost = host;
        this.chartModel = trendResult;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder((Activity) labReportsHost.activity);
        builder.setTitle("Choose Chart Type");
        builder.setIcon(R.drawable.graph);
        builder.setCancelable(true);
        ChartTypeItemListener onClickListener = new ChartTypeItemListener(this, 0);
        builder.setPositiveButton("Bar Chart", onClickListener);
        ChartTypeItemListener onClickListener2 = new ChartTypeItemListener(this, 1);
        builder.setNegativeButton("Line Chart", onClickListener2);
        builder.create().show();
    }
}

/*
 * Dialog button handler that ChartTypeClickListener creates with a chart type: 0 means bar, and
 * any other value means line. On click it stores the row's parameter code in the adapter's
 * session, starts BarChartActivity or LineChartActivity from the adapter's activity, and cancels
 * the dialog.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.LabReports.Chart.BarChartActivity;
import com.lanrano.aiimsgeneric.LabReports.Chart.LineChartActivity;
import com.lanrano.aiimsgeneric.util.UserPreferences;

public final class ChartTypeItemListener implements DialogInterface.OnClickListener {
    public final int chartType;
    public final ChartTypeClickListener owner;

    public ChartTypeItemListener(ChartTypeClickListener holder, int chart) {
        this.chartType = chart;
        this.owner = holder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.chartType) {
            // The intent carries no extras, so the parameter code is written to the session before
            // the chart activity starts. The default branch does the same for the line chart.
            case 0:
                ((UserPreferences) this.owner.labReportsHost.session).setParaCode(this.owner.chartModel.getParaCode());
                Intent intent2 = new Intent((Activity) this.owner.labReportsHost.activity, BarChartActivity.class);
                ((Activity) this.owner.labReportsHost.activity).startActivity(intent2);
                dialog.cancel();
                return;
            default:
                ((UserPreferences) this.owner.labReportsHost.session).setParaCode(this.owner.chartModel.getParaCode());
                Intent intent = new Intent((Activity) this.owner.labReportsHost.activity, LineChartActivity.class);
                ((Activity) this.owner.labReportsHost.activity).startActivity(intent);
                dialog.cancel();
                return;
        }
    }
}

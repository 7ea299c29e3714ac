/*
 * Reacts to a button in the chart-type dialog. It stores the chosen trend's parameter code in the
 * adapter's session, starts the bar-chart or line-chart activity from the adapter's activity, then
 * cancels the dialog. The intent carries no extras, so the chosen parameter reaches the chart
 * screen only through the saved preference.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.LabReports.Chart.BarChartActivity;
import com.lanrano.aiimsgeneric.LabReports.Chart.LineChartActivity;
import com.lanrano.aiimsgeneric.util.UserPreferences;

public final class ChartTypeDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ChartTypeClickListener owner;

    public ChartTypeDialogListener(ChartTypeClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        ChartTypeClickListener owner = this.owner;
        // The branch follows the mode fixed at construction, not the which argument: 0 opens the
        // bar chart and any other value opens the line chart.
        switch (mode) {
            // session must already be a UserPreferences; ReportAdapter sets it in getView for row
            // types 0 and 1.
            case 0:
                {
                    ((UserPreferences) owner.adapter.session).saveChartParameter(owner.trend.getParameterCode());
                    ReportAdapter adapter;
                    Intent intent = new Intent((Activity) (adapter = owner.adapter).activity, BarChartActivity.class);
                    ((Activity) adapter.activity).startActivity(intent);
                    dialog.cancel();
                    return;
                }
            default:
                {
                    ((UserPreferences) owner.adapter.session).saveChartParameter(owner.trend.getParameterCode());
                    ReportAdapter adapter;
                    Intent intent = new Intent((Activity) (adapter = owner.adapter).activity, LineChartActivity.class);
                    ((Activity) adapter.activity).startActivity(intent);
                    dialog.cancel();
                    return;
                }
        }
    }
}

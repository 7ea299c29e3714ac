/*
 * Plain mutable holder. Its fields start null and are filled by whoever inflates the row; nothing
 * here checks that they were set.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row views of listview_row, stored as the row's tag so a recycled row skips the lookups.
 */
public final class TrendRowHolder {
    public LinearLayout headerLayout;
    public LinearLayout nameLayout;
    public Button trendsButton;
    public TextView dateText;
    public TextView parameterText;
    public TextView categoryText;
    public TextView valueText;
}

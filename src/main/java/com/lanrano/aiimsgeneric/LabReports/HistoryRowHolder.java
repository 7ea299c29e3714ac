/*
 * Holds the views of one history row, so ReportAdapter's type 0 rows look them up once and reuse
 * them through the row's tag.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class HistoryRowHolder {
    public TextView dateText;

    public TextView parameterText;

    public LinearLayout nameLayout;

    public ImageButton graphButton;

    public TextView categoryText;

    public TextView valueText;
}

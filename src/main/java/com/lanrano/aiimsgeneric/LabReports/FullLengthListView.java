/*
 * A ListView that lays out every row at full height instead of scrolling them within a fixed
 * frame.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that measures all its rows, so it can sit inside another scrolling list and show
 * every parameter of a report.
 */
public class FullLengthListView extends ListView {

    public FullLengthListView(Context context) {
        super(context);
    }

    public FullLengthListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullLengthListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, which leaves 30 bits for the size.
        // Shifting MAX_VALUE right by 2 keeps the bound within those 30 bits. AT_MOST with this
        // bound lets the list grow to the total height of all its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}

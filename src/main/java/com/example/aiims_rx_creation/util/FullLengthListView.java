/*
 * A RecyclerView measured to the full height of its rows, leaving all scrolling to its parent.
 */
package com.example.aiims_rx_creation.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list that measures to its full height, for lists placed inside a scrolling screen. */
public class FullLengthListView extends RecyclerView {
    public FullLengthListView(Context context) {
        super(context);
    }

    public FullLengthListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because the mode uses the top
        // two bits; AT_MOST lets the list take its full content height.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}

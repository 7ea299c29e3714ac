// Stand-in for MPAndroidChart's BarChart (MPAndroidChart is not served here): a plain View that draws a bar per entry with
// its value above it (see BarLineChartBase for axes, labels and the text form of the data).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawData(Canvas canvas, BarData data, Frame frame, float density) {
        int setIndex = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                float cx = frame.x(entry.getX());
                float half = data.getBarWidth() * frame.xUnit() / 2f;
                float y = frame.y(entry.getY());
                paint.setStyle(Paint.Style.FILL);
                // Values are always drawn and colours come from a fixed palette by set index;
                // MPAndroidChart uses each data set's colours and draw-values setting.
                paint.setColor(COLOURS[setIndex % COLOURS.length]);
                canvas.drawRect(cx - half, y, cx + half, frame.y(Math.max(frame.yMin, 0f)), paint);
                paint.setColor(Color.BLACK);
                String value = format(entry.getY());
                canvas.drawText(value, cx - paint.measureText(value) / 2f, y - 2f * density, paint);
            }
            setIndex++;
        }
    }
}

// Stand-in for MPAndroidChart's LineChart (MPAndroidChart is not served here): a plain View that joins each data set's points
// with a line and marks each point with its value (see BarLineChartBase for axes, labels and the text form of the data).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawData(Canvas canvas, LineData data, Frame frame, float density) {
        int setIndex = 0;
        for (LineDataSet set : data.getDataSets()) {
            int colour = COLOURS[setIndex % COLOURS.length];
            Entry previous = null;
            for (Entry entry : set.getEntries()) {
                float x = frame.x(entry.getX());
                float y = frame.y(entry.getY());
                paint.setColor(colour);
                if (previous != null) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(2f * density);
                    canvas.drawLine(frame.x(previous.getX()), frame.y(previous.getY()), x, y, paint);
                }
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y, 3f * density, paint);
                paint.setColor(Color.BLACK);
                String value = format(entry.getY());
                canvas.drawText(value, x - paint.measureText(value) / 2f, y - 5f * density, paint);
                previous = entry;
            }
            setIndex++;
        }
    }
}

// Stand-in for MPAndroidChart's BarChart (MPAndroidChart is not served here): a plain View that draws its bars, limit lines and
// x labels, and also gives its entries as text (content description).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.n;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.b;
import com.github.mikephil.charting.data.c;

public class BarChart extends View {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private BarData data;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        describe();
        invalidate();
    }

    @Override
    public void invalidate() {
        describe();
        super.invalidate();
    }

    /** Writes the data, as text, into the content description: "label: x-label=value, ...; limits: ...". */
    private void describe() {
        if (xAxis == null) {
            return; // called from the View constructor
        }
        StringBuilder text = new StringBuilder();
        if (data == null || data.getEntryCount() == 0) {
            text.append("No chart data available.");
        } else {
            for (b set : data.i) {
                if (text.length() > 0) {
                    text.append("; ");
                }
                text.append(set.getLabel()).append(":");
                String sep = " ";
                for (c entry : set.getEntries()) {
                    text.append(sep).append(xLabel(entry.getX())).append("=").append(entry.getY());
                    sep = ", ";
                }
            }
        }
        if (!axisLeft.u.isEmpty()) {
            text.append("; limits:");
            String sep = " ";
            for (n line : axisLeft.u) {
                text.append(sep).append(line.getLabel()).append("=").append(line.getLimit());
                sep = ", ";
            }
        }
        setContentDescription(text.toString());
    }

    private String xLabel(float x) {
        String label = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter().getFormattedValue(x) : null;
        return label == null || label.isEmpty() ? String.valueOf(x) : label;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float textSize = 11f * density;
        paint.setTextSize(textSize);
        paint.setPathEffect(null);
        float left = getPaddingLeft() + (axisLeft.a ? 36f * density : 4f * density);
        float right = getWidth() - getPaddingRight() - 4f * density;
        float top = getPaddingTop() + textSize * 1.5f;
        float bottom = getHeight() - getPaddingBottom() - textSize * 1.8f;
        if (data == null || data.getEntryCount() == 0 || right <= left || bottom <= top) {
            paint.setColor(Color.DKGRAY);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText("No chart data available.", getPaddingLeft() + 4f * density, getHeight() / 2f, paint);
            return;
        }
        float yMin = axisLeft.y ? axisLeft.B : Math.min(0f, data.d);
        float yMax = axisLeft.z ? axisLeft.A : data.c;
        for (n line : axisLeft.u) {
            if (!axisLeft.z) {
                yMax = Math.max(yMax, line.getLimit());
            }
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        float xMin = data.h - 0.5f;
        float xMax = data.g + 0.5f;
        float xScale = (right - left) / (xMax - xMin);
        float yScale = (bottom - top) / (yMax - yMin);

        // axes
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, bottom, right, bottom, paint);
        if (axisLeft.a) {
            canvas.drawLine(left, top, left, bottom, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(format(yMax), getPaddingLeft(), top + textSize / 2f, paint);
            canvas.drawText(format(yMin), getPaddingLeft(), bottom, paint);
        }

        // bars, with their values above them and the x labels below the axis
        int[] colours = {Color.rgb(21, 101, 192), Color.rgb(46, 125, 50), Color.rgb(239, 108, 0)};
        int setIndex = 0;
        for (b set : data.i) {
            for (c entry : set.getEntries()) {
                float cx = left + (entry.getX() - xMin) * xScale;
                float half = data.j * xScale / 2f;
                float y = bottom - (Math.max(Math.min(entry.getY(), yMax), yMin) - yMin) * yScale;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colours[setIndex % colours.length]);
                canvas.drawRect(cx - half, y, cx + half, bottom, paint);
                paint.setColor(Color.BLACK);
                String value = format(entry.getY());
                canvas.drawText(value, cx - paint.measureText(value) / 2f, y - 2f * density, paint);
                if (xAxis.F == com.github.mikephil.charting.components.o.BOTTOM) {
                    String label = xLabel(entry.getX());
                    canvas.drawText(label, cx - paint.measureText(label) / 2f, bottom + textSize * 1.3f, paint);
                }
            }
            setIndex++;
        }

        // limit lines with their labels
        for (n line : axisLeft.u) {
            float y = bottom - (line.getLimit() - yMin) * yScale;
            if (y < top || y > bottom) {
                continue;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.h);
            paint.setStrokeWidth(line.g);
            paint.setPathEffect(line.k);
            canvas.drawLine(left, y, right, y, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            String label = line.getLabel();
            canvas.drawText(label, right - paint.measureText(label), y - 2f * density, paint);
        }
    }

    private static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.format(java.util.Locale.US, "%.2f", value);
    }
}

// Stand-in for MPAndroidChart's BarLineChartBase (MPAndroidChart is not served here): a plain View with an x-axis and two
// y-axes that draws its data, limit lines and x labels, and gives its entries as text (content description).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.Locale;

public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {
    protected static final int[] COLOURS = {Color.rgb(21, 101, 192), Color.rgb(46, 125, 50), Color.rgb(239, 108, 0)};

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected BarLineChartBase(Context context) {
        super(context);
    }

    protected BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * Nothing reads this axis here, and limit lines come only from the left axis; MPAndroidChart
     * draws the right axis by default and limit lines of every axis.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    @Override
    public void invalidate() {
        describe();
        super.invalidate();
    }

    /** Writes the data as text into the content description: "label: x-label=value, ...; limits: name=value". */
    private void describe() {
        if (xAxis == null) {
            return; // called from the View constructor
        }
        StringBuilder text = new StringBuilder();
        if (data == null || data.getEntryCount() == 0) {
            text.append("No chart data available.");
        } else {
            for (DataSet<? extends Entry> set : data.getDataSets()) {
                if (text.length() > 0) {
                    text.append("; ");
                }
                text.append(set.getLabel()).append(":");
                String sep = " ";
                for (Entry entry : set.getEntries()) {
                    text.append(sep).append(xLabel(entry.getX())).append("=").append(format(entry.getY()));
                    sep = ", ";
                }
            }
        }
        if (!axisLeft.getLimitLines().isEmpty()) {
            text.append("; limits:");
            String sep = " ";
            for (LimitLine line : axisLeft.getLimitLines()) {
                text.append(sep).append(line.getLabel()).append("=").append(format(line.getLimit()));
                sep = ", ";
            }
        }
        setContentDescription(text.toString());
    }

    protected String xLabel(float x) {
        String label = xAxis.getValueFormatter() != null ? xAxis.getValueFormatter().getFormattedValue(x) : null;
        return label == null || label.isEmpty() ? format(x) : label;
    }

    protected static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.format(Locale.US, "%.2f", value);
    }

    /** Maps data values to screen positions inside the plot area. */
    protected static final class Frame {
        public final float left, top, right, bottom, xMin, xMax, yMin, yMax;

        Frame(float left, float top, float right, float bottom, float xMin, float xMax, float yMin, float yMax) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.xMin = xMin;
            this.xMax = xMax;
            this.yMin = yMin;
            this.yMax = yMax;
        }

        public float x(float value) {
            return left + (value - xMin) * (right - left) / (xMax - xMin);
        }

        public float y(float value) {
            float clamped = Math.max(Math.min(value, yMax), yMin);
            return bottom - (clamped - yMin) * (bottom - top) / (yMax - yMin);
        }

        public float xUnit() {
            return (right - left) / (xMax - xMin);
        }
    }

    /** Draws the data sets inside the frame. */
    protected abstract void drawData(Canvas canvas, T data, Frame frame, float density);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float textSize = 11f * density;
        paint.setTextSize(textSize);
        paint.setPathEffect(null);
        float left = getPaddingLeft() + (axisLeft.isEnabled() ? 36f * density : 4f * density);
        float right = getWidth() - getPaddingRight() - 4f * density;
        float top = getPaddingTop() + textSize * 1.5f;
        float bottom = getHeight() - getPaddingBottom() - textSize * 1.8f;
        if (data == null || data.getEntryCount() == 0 || right <= left || bottom <= top) {
            paint.setColor(Color.DKGRAY);
            paint.setStyle(Paint.Style.FILL);
            // MPAndroidChart centres this no-data text; here it starts at the left edge.
            canvas.drawText("No chart data available.", getPaddingLeft() + 4f * density, getHeight() / 2f, paint);
            return;
        }
        float yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : Math.min(0f, data.getYMin());
        float yMax;
        if (axisLeft.getAxisMaximum() != null) {
            yMax = axisLeft.getAxisMaximum();
        } else {
            yMax = data.getYMax();
            // The top grows to fit every limit line and no spacing is added; MPAndroidChart pads
            // the axis range and does not widen it for limit lines.
            for (LimitLine line : axisLeft.getLimitLines()) {
                yMax = Math.max(yMax, line.getLimit());
            }
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        Frame frame = new Frame(left, top, right, bottom, data.getXMin() - 0.5f, data.getXMax() + 0.5f, yMin, yMax);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, bottom, right, bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        if (axisLeft.isEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(left, top, left, bottom, paint);
            paint.setStyle(Paint.Style.FILL);
            // Only the range ends are labelled, with no grid; MPAndroidChart spreads several
            // labels and grid lines by default.
            canvas.drawText(format(yMax), getPaddingLeft(), top + textSize / 2f, paint);
            canvas.drawText(format(yMin), getPaddingLeft(), bottom, paint);
        }

        drawData(canvas, data, frame, density);

        // x labels under each entry's position
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // Labels appear only for BOTTOM; MPAndroidChart also draws them for the top, its default,
        // and the other positions.
        if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
            for (DataSet<? extends Entry> set : data.getDataSets()) {
                for (Entry entry : set.getEntries()) {
                    String label = xLabel(entry.getX());
                    canvas.drawText(label, frame.x(entry.getX()) - paint.measureText(label) / 2f, bottom + textSize * 1.3f, paint);
                }
            }
        }

        // limit lines with their labels at the right end, above the line
        for (LimitLine line : axisLeft.getLimitLines()) {
            if (line.getLimit() < yMin || line.getLimit() > yMax) {
                continue;
            }
            float y = frame.y(line.getLimit());
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth());
            paint.setPathEffect(line.getDashPathEffect());
            canvas.drawLine(left, y, right, y, paint);
            paint.setPathEffect(null);
            paint.setStyle(Paint.Style.FILL);
            String label = line.getLabel();
            canvas.drawText(label, right - paint.measureText(label), y - 2f * density, paint);
        }
    }
}

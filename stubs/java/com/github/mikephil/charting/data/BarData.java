// Stand-in for MPAndroidChart's BarData (MPAndroidChart is not served here): the data sets of a bar chart, their value bounds and bar width.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData {
    /** Largest y value (minified field). */
    public float a = -Float.MAX_VALUE;
    /** Smallest y value (minified field). */
    public float b = Float.MAX_VALUE;
    /** Largest y value on the left axis (minified field). */
    public float c = -Float.MAX_VALUE;
    /** Smallest y value on the left axis (minified field). */
    public float d = Float.MAX_VALUE;
    /** Largest y value on the right axis (minified field). */
    public float e = -Float.MAX_VALUE;
    /** Smallest y value on the right axis (minified field). */
    public float f = Float.MAX_VALUE;
    /** Largest x value (minified field). */
    public float g = -Float.MAX_VALUE;
    /** Smallest x value (minified field). */
    public float h = Float.MAX_VALUE;
    /** The data sets (minified field). */
    public List<b> i = new ArrayList<>();
    /** Bar width in x units (minified field). */
    public float j = 0.85f;

    /** Recomputes the bounds from every entry of every data set (minified calcMinMax). */
    public void a() {
        a = -Float.MAX_VALUE;
        b = Float.MAX_VALUE;
        g = -Float.MAX_VALUE;
        h = Float.MAX_VALUE;
        if (i == null) {
            return;
        }
        for (b set : i) {
            for (com.github.mikephil.charting.data.c entry : set.getEntries()) {
                a = Math.max(a, entry.getY());
                b = Math.min(b, entry.getY());
                g = Math.max(g, entry.getX());
                h = Math.min(h, entry.getX());
            }
        }
        // All data sets of this chart sit on the left axis.
        c = a;
        d = b;
    }

    public int getEntryCount() {
        int count = 0;
        if (i != null) {
            for (b set : i) {
                count += set.getEntries().size();
            }
        }
        return count;
    }
}

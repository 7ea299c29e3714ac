// Stand-in for MPAndroidChart's XAxis (MPAndroidChart is not served here): label formatter, position and granularity of the x-axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.c;

public class XAxis {
    /** Label position (minified field). */
    public o F = com.github.mikephil.charting.components.o.BOTTOM;
    /** Granularity: the smallest step between two labels (minified field). */
    public float o = 1f;
    /** Whether the granularity is applied (minified field). */
    public boolean p;

    private c formatter;

    public void setValueFormatter(c formatter) {
        this.formatter = formatter;
    }

    public c getValueFormatter() {
        return formatter;
    }
}

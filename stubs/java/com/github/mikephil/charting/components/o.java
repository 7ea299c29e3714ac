// Stand-in for MPAndroidChart's XAxis.XAxisPosition (minified name; MPAndroidChart is not served here).
package com.github.mikephil.charting.components;

/** Side of the chart that carries the x-axis labels. */
public enum o {
    BOTTOM
}

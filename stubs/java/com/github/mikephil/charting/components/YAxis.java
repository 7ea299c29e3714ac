// Stand-in for MPAndroidChart's YAxis (MPAndroidChart is not served here): limit lines and the value range of a y-axis.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class YAxis {
    /** Whether the axis is drawn (minified field). */
    public boolean a = true;
    /** Limit lines drawn across the chart (minified field). */
    public final List<n> u = new ArrayList<>();
    /** True when the minimum B was set by the app (minified field). */
    public boolean y;
    /** True when the maximum A was set by the app (minified field). */
    public boolean z;
    /** Axis maximum (minified field). */
    public float A;
    /** Axis minimum (minified field). */
    public float B;
    /** Axis range, A - B (minified field). */
    public float C;
}

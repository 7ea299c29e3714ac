// Stand-in for MPAndroidChart's BarEntry (MPAndroidChart is not served here): one bar, its x position and y value.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}

// Stand-in for MPAndroidChart's BarEntry (minified name; MPAndroidChart is not served here): one bar, its x position and y value.
package com.github.mikephil.charting.data;

public class c {
    private final float x;
    private final float y;

    public c(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}

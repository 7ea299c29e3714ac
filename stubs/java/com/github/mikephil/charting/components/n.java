// Stand-in for MPAndroidChart's LimitLine (minified name; MPAndroidChart is not served here): a labelled horizontal line at a value.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

public class n {
    /** Line width in pixels. */
    public float g = 1f;
    /** Line colour. */
    public int h = Color.rgb(237, 91, 91);
    /** Dash pattern, or null for a solid line. */
    public DashPathEffect k;
    /** Label position. */
    public m l = m.RIGHT_TOP;

    private final String label;
    private final float limit;

    public n(String label, float limit) {
        this.label = label;
        this.limit = limit;
    }

    public String getLabel() {
        return label;
    }

    public float getLimit() {
        return limit;
    }
}

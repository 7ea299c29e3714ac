// Stand-in for MPAndroidChart's YAxis (MPAndroidChart is not served here): limit lines, value range and visibility of a
// y-axis.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class YAxis {
    private final List<LimitLine> limitLines = new ArrayList<>();
    private boolean enabled = true;
    private Float axisMinimum;
    private Float axisMaximum;

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public List<LimitLine> getLimitLines() {
        // A read-only view here; MPAndroidChart's getLimitLines returns its own list.
        return Collections.unmodifiableList(limitLines);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
    }

    /** The minimum set by the app, or null for one taken from the data. */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    /** The maximum set by the app, or null for one taken from the data. */
    public Float getAxisMaximum() {
        return axisMaximum;
    }
}

// Stand-in for MPAndroidChart's BarEntry under the minified name one present dispatcher (com.google.mlkit.common.model.d)
// still uses (MPAndroidChart is not served here): a bar entry.
package com.github.mikephil.charting.data;

public class c extends BarEntry {
    public c(float x, float y) {
        super(x, y);
    }
}

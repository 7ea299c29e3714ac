// Stand-in for MPAndroidChart's IndexAxisValueFormatter (MPAndroidChart is not served here): labels x positions 0, 1, 2...
// with the given strings.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {
    private final List<String> values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = new ArrayList<>(values);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        // Non-whole values give "" here; MPAndroidChart labels 2.3 as index 2.
        if (index != value || index < 0 || index >= values.size()) {
            return "";
        }
        return values.get(index);
    }
}

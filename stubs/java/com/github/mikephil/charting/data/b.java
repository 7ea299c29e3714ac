// Stand-in for MPAndroidChart's BarDataSet (minified name; MPAndroidChart is not served here): a labelled list of bar entries.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class b {
    private final String label;
    private final List<c> entries;

    public b(String label, List<c> entries) {
        this.label = label;
        this.entries = entries == null ? new ArrayList<c>() : entries;
    }

    public String getLabel() {
        return label;
    }

    public List<c> getEntries() {
        return entries;
    }
}

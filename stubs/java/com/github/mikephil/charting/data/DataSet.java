// Stand-in for MPAndroidChart's DataSet (MPAndroidChart is not served here): a labelled list of entries.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
    }

    public List<T> getEntries() {
        // A read-only view; MPAndroidChart's getEntries returns its own list.
        return Collections.unmodifiableList(entries);
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return entries.size();
    }
}

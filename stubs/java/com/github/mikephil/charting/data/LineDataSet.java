// Stand-in for MPAndroidChart's LineDataSet (MPAndroidChart is not served here): a labelled list of line points.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }
}

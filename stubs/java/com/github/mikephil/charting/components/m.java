// Stand-in for MPAndroidChart's LimitLine.LimitLabelPosition (minified name; MPAndroidChart is not served here).
package com.github.mikephil.charting.components;

/** Where a limit line's label is drawn: above the line, at the right end. */
public enum m {
    RIGHT_TOP
}

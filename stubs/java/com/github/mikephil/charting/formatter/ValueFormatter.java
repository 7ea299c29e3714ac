// Stand-in for MPAndroidChart's ValueFormatter (MPAndroidChart is not served here): turns an axis value into its label.
package com.github.mikephil.charting.formatter;

public class ValueFormatter {
    /** The label for a value: the number as text unless a subclass says otherwise. */
    public String getFormattedValue(float value) {
        // Drops ".0"; MPAndroidChart returns String.valueOf(value).
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }
}

/*
 * Adds nothing to MPAndroidChart's ValueFormatter, so values keep its default formatting.
 */
package com.lanrano.aiimsgeneric.LabReports;

public final class ReportValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
}

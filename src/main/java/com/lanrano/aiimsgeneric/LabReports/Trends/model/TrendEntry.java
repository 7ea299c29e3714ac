/*
 * Mutable pair of a parameter and a report date. Both fields start null, and the no-arg
 * constructor leaves setting them to the caller.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends.model;

import com.lanrano.aiimsgeneric.LabReports.LabParameter;

/**
 * One parameter value with the date of the report it came from (TestHistoryActivity).
 */
public final class TrendEntry {
    public LabParameter parameter;
    public String reportDate;

    public TrendEntry() {
    }
}

/*
 * Immutable record; the single reportDate argument fills both date and reportDate, so the two can
 * never differ, and nothing is checked or parsed.
 */
package com.lanrano.aiimsgeneric.model;

/**
 * One report of the doctor's smart view. date and reportDate hold the same report date; requestId
 * is the report's id used to fetch its PDF.
 */
public class LabReportRecord {
    public final String date;
    public final String reportDate;
    public final String requestId;
    public final String testCode;

    public LabReportRecord(String reportDate, String requestId, String testCode) {
        this.date = reportDate;
        this.reportDate = reportDate;
        this.requestId = requestId;
        this.testCode = testCode;
    }
}

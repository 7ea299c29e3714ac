/*
 * Adds no fields or behaviour; the parent stores the reportUrl argument as requestId.
 */
package com.lanrano.aiimsgeneric.model;

/**
 * A report of the smart view as parsed from the server: report date (RD), report id (RU) and
 * test code (TC).
 */
public final class LabReport extends LabReportRecord {

    public LabReport(String reportDate, String reportUrl, String testCode) {
        super(reportDate, reportUrl, testCode);
    }
}

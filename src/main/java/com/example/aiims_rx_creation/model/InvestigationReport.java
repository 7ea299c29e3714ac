/*
 * Mutable holder; ReportAdapter shows its testName and reportDate in a row.
 */
package com.example.aiims_rx_creation.model;

/** One of the patient's last investigation reports; requisitionNo is its requisition number (REQDNO). */
public class InvestigationReport {
    public String testName;
    public String reportDate;
    public String requisitionNo;
}

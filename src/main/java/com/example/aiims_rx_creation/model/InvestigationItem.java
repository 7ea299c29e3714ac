/*
 * Mutable holder; all four fields are Strings, including reportDate and status, and start null.
 */
package com.example.aiims_rx_creation.model;

/** One investigation report in the full list; requisitionNo is the report's requisition number (reqDNo). */
public class InvestigationItem {
    public String testName;
    public String reportDate;
    public String status;
    public String requisitionNo;
}

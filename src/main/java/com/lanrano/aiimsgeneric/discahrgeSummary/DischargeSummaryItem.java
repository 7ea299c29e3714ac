/*
 * Mutable row of the discharge list, created empty and filled field by field. Every value, the
 * discharge date and time included, is kept as text, and unset fields stay null.
 */
package com.lanrano.aiimsgeneric.discahrgeSummary;

/**
 * One IPD discharge of the patient; message is the text shown by the row's message button.
 */
public final class DischargeSummaryItem {
    public String crNo;
    public String department;
    public String unit;
    public String encounterStatus;
    public String dischargeDateTime;
    public String admissionNo;
    public String encounterType;
    public String message;

    public DischargeSummaryItem() {
    }
}

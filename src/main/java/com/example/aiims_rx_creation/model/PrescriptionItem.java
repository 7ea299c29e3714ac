/*
 * Plain holder of one row in a patient's full prescription list, all fields public strings.
 */
package com.example.aiims_rx_creation.model;

/** One prescription in the full list. */
public class PrescriptionItem {
    public String episodeCode;
    public String visitNo;
    public String visitDate;
    public String unitName;
    public String deptName;
    public String deptCode;
}

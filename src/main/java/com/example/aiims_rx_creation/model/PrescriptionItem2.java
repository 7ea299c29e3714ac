/*
 * Plain holder of one recent prescription: episode, visit number, visit date and unit.
 */
package com.example.aiims_rx_creation.model;

/** One of the patient's last prescriptions. */
public class PrescriptionItem2 {
    public String episodeCode;
    public String visitDate;
    public String unitName;
    public String visitNo;
}

/*
 * Plain mutable holder with no behaviour; both fields start null.
 */
package com.example.aiims_rx_creation.model;

/** A dose of the master list. */
public class DoseModel {
    public String doseId;
    public String doseName;
}

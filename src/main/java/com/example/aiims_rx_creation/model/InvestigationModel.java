/*
 * Plain mutable pair; testCode and testName start null until assigned.
 */
package com.example.aiims_rx_creation.model;

/** A test of a prescription: code and name. */
public class InvestigationModel {
    public String testCode;
    public String testName;
}

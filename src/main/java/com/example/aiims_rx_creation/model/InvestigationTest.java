/*
 * TestListAdapter shows testName and marks a selection by testCode.
 */
package com.example.aiims_rx_creation.model;

/** A test offered in the prescription's investigation search. */
public class InvestigationTest {
    public String testCode;
    public String testName;
}

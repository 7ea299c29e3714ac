/*
 * Immutable test entry of a patient's report list. It is Serializable, so a list of reports can be
 * passed in an Intent along with the parameters it holds.
 */
package com.lanrano.aiimsgeneric.LabReports;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One lab test of a patient's report list, with its parameter rows. parameters and details are the
 * same list under the two names the screens read.
 */
public final class LabReport implements Serializable {
    public final String testName;
    public final String requisitionNo;
    public final String reportDate;
    public final String fasting;
    public final String status;
    public final ArrayList<LabParameter> parameters;
    public final ArrayList<LabParameter> details;

    public LabReport(String testName, String reqDNo, String reportDate, String fasting, String status, ArrayList<LabParameter> parameters) {
        this.testName = testName;
        this.requisitionNo = reqDNo;
        this.reportDate = reportDate;
        this.fasting = fasting;
        this.status = status;
        this.parameters = parameters;
        // details is the same list object as parameters, not a copy, so a change made through one
        // name is seen through the other.
        this.details = parameters;
    }

    @Override
    public String toString() {
        return testName;
    }
}

/*
 * A Serializable holder for one parameter result of a report, with its unit and date, all kept as
 * strings.
 */
package com.lanrano.aiimsgeneric.LabReports;

import java.io.Serializable;

/**
 * Element of ParameterView's report list: one parameter result of a report.
 */
public final class LabParamReport implements Serializable {
    public String parameterName;
    public String result;
    public String unit;
    public String date;
}

/*
 * Immutable row of a trend table. getParaCode and getParameterCode both return the same stored
 * code.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends.model;

/**
 * One row of a trend table: a parameter's value on one date. The parameter code is what the chart
 * screens load.
 */
public final class TrendResult {
    private final String code;
    private final String parameterName;
    private final String result;
    private final String unit;
    private final String date;

    public TrendResult(String code, String parameterName, String result, String unit, String date) {
        this.code = code;
        this.parameterName = parameterName;
        this.result = result;
        this.unit = unit;
        this.date = date;
    }

    public String getParameterName() {
        return parameterName;
    }

    /** The unit the value is given in, shown beside it. */
    public String getRange() {
        return unit;
    }

    public String getResult() {
        return result;
    }

    public String getDate() {
        return date;
    }

    public String getParaCode() {
        return code;
    }

    public String getParameterCode() {
        return code;
    }
}

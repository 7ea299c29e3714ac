/*
 * Immutable parameter row. The constructor copies six arguments into nine fields, so
 * parameterName, code and testName always hold the same string, as do result and value. The class
 * is Serializable so that the object can be put into Intent extras and saved state.
 */
package com.lanrano.aiimsgeneric.LabReports;

import java.io.Serializable;

/**
 * One parameter row of a lab test. The server's names (parameterName, fromRefRange, toRefRange,
 * totRefRange, result) are also kept under the names the screens read: code and testName are the
 * parameter name, lowRange and highRange the two bounds, referenceRange the whole range text and
 * value the result.
 */
public final class LabParameter implements Serializable {
    public final String parameterName;
    public final String code;
    public final String testName;
    public final String lowRange;
    public final String highRange;
    public final String unit;
    public final String referenceRange;
    public final String result;
    public final String value;

    public LabParameter(String parameterName, String fromRefRange, String toRefRange, String unit, String totRefRange, String result) {
        this.parameterName = parameterName;
        this.code = parameterName;
        this.testName = parameterName;
        this.lowRange = fromRefRange;
        this.highRange = toRefRange;
        this.unit = unit;
        this.referenceRange = totRefRange;
        this.result = result;
        this.value = result;
    }

    @Override
    public String toString() {
        return parameterName;
    }
}

/*
 * Immutable dated value with its unit. parse reads all three keys with optString and a fallback of
 * an empty string, so a missing key yields "" rather than null, and parsing a DETAILS item never
 * throws.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends.model;

import org.json.JSONObject;

/**
 * One dated value of a trend group (ENTRYDATE, VALUE, UNIT of a DETAILS item).
 */
public final class TrendValue {
    private final String date;
    private final String value;
    private final String unit;

    public TrendValue(String date, String value, String unit) {
        this.date = date;
        this.value = value;
        this.unit = unit;
    }

    public static TrendValue parse(JSONObject object) {
        return new TrendValue(object.optString("ENTRYDATE", ""), object.optString("VALUE", ""), object.optString("UNIT", ""));
    }

    public String date() {
        return date;
    }

    public String value() {
        return value;
    }

    public String unit() {
        return unit;
    }
}

/*
 * Parses a test's trend DATA array into TrendGroup objects. Each group takes its name, code and
 * value list from one JSON object. The values are TrendValue items parsed from that object's
 * DETAILS. The accessors return the stored list itself, so changes made through values() change
 * the group.
 */
package com.lanrano.aiimsgeneric.LabReports.Trends.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One parameter of a test in the trend data: its name (PARAMETERNAME), code (PARACODE) and dated
 * values (DETAILS).
 */
public final class TrendGroup {
    private final String name;
    private final String code;
    private final ArrayList<TrendValue> values;

    public TrendGroup(String name, String code, ArrayList<TrendValue> values) {
        this.name = name;
        this.code = code;
        this.values = values;
    }

    /**
     * Parses a test's DATA array. A group without DETAILS has no values.
     */
    public static ArrayList<TrendGroup> parseList(JSONArray data) throws JSONException {
        ArrayList<TrendGroup> groups = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject group = data.getJSONObject(i);
            ArrayList<TrendValue> values = new ArrayList<>();
            // optJSONArray returns null when DETAILS is missing or not an array, which leaves
            // values empty instead of throwing.
            JSONArray details = group.optJSONArray("DETAILS");
            if (details != null) {
                for (int j = 0; j < details.length(); j++) {
                    // getJSONObject throws when a DETAILS item is not an object, and that aborts
                    // the parse of the whole DATA array.
                    values.add(TrendValue.parse(details.getJSONObject(j)));
                }
            }
            // PARAMETERNAME is required and throws JSONException when it is absent, while a
            // missing PARACODE becomes an empty string.
            groups.add(new TrendGroup(group.getString("PARAMETERNAME"), group.optString("PARACODE", ""), values));
        }
        return groups;
    }

    public String name() {
        return name;
    }

    public String code() {
        return code;
    }

    public ArrayList<TrendValue> values() {
        return values;
    }
}

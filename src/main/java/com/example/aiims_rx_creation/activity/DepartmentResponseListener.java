/*
 * Volley success and error handler for the department list. Both paths hide the overlay first, and
 * success rebuilds the two parallel lists together.
 */
package com.example.aiims_rx_creation.activity;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The doctor's departments and units: a JSON array of {DEPT_NAME, UNITNAME, HGNUM_DEPTUNITCODE}
 * (or {"unit_list": [...]}). Fills departments (codes) and departmentNames ("dept / unit") and
 * the picker, then hides the overlay.
 */
public final class DepartmentResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final ChooseDepartmentActivity activity;

    public DepartmentResponseListener(ChooseDepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.setProgressVisible(false);
        try {
            String text = response.trim();
            // The trimmed text chooses the shape: a leading "[" means a bare array; anything else
            // must be an object with unit_list, or JSONException goes to the catch.
            JSONArray units = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text).getJSONArray("unit_list");
            // Both lists are cleared before parsing, so a reload replaces the old entries instead
            // of appending to them.
            activity.departments.clear();
            activity.departmentNames.clear();
            for (int i = 0; i < units.length(); i++) {
                JSONObject unit = units.getJSONObject(i);
                activity.departments.add(unit.getString("HGNUM_DEPTUNITCODE"));
                // DEPT_NAME uses optString while the code and unit name are required; for example,
                // DEPT_NAME "Medicine" and UNITNAME "Unit 1" give "Medicine / Unit 1".
                activity.departmentNames.add(unit.optString("DEPT_NAME") + " / " + unit.getString("UNITNAME"));
            }
            ((AutoCompleteTextView) activity.binding.departmentSpinner).setAdapter(
                    new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, activity.departmentNames));
            // The adapter is set even when the list is empty, so the toast appears beside an empty
            // picker.
            if (activity.departmentNames.isEmpty()) {
                Toast.makeText(activity, "No department found", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Unable to load the departments", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.setProgressVisible(false);
        com.google.android.gms.common.wrappers.b.y(activity, error);
    }
}

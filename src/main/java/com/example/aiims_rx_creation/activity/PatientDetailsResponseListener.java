/*
 * Fills the patient details screen from one JSON reply that holds two arrays: inv_report becomes
 * InvestigationReport items and rx_list becomes PrescriptionItem2 items, both collected into lists
 * owned by PatientDetailsActivity. Once both arrays are parsed, the lists are copied into the
 * investigation and prescription adapters, which are refreshed, and then activity.updateSummary
 * runs. The same object also serves as the request's error listener, and success and failure both
 * end the loading state first.
 */
package com.example.aiims_rx_creation.activity;

import android.widget.Toast;

import com.example.aiims_rx_creation.adaptor.ReportAdapter;
import com.example.aiims_rx_creation.model.InvestigationReport;
import com.example.aiims_rx_creation.model.PrescriptionItem2;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Class: Patient Details fetch response listener
public final class PatientDetailsResponseListener implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {
    public final PatientDetailsActivity activity;

    public PatientDetailsResponseListener(PatientDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        int i = PatientDetailsActivity.defaultIndex;
        PatientDetailsActivity activity = this.activity;
        // Loading ends before parsing, so a parse failure still clears it.
        activity.setLoading(false);
        try {
            JSONObject json = new JSONObject((String) obj);
            // The activity's lists are emptied before parsing. If parsing fails, they stay empty
            // or partly filled while the adapters keep the previous data, because the adapters are
            // only updated after both loops.
            activity.investigationReports.clear();
            activity.prescriptionItems.clear();
            // getJSONArray throws when inv_report or rx_list is missing, which goes to the catch;
            // within each item, optString turns an absent field into an empty string.
            JSONArray invArray = json.getJSONArray("inv_report");
            for (int i2 = 0; i2 < invArray.length(); i2++) {
                JSONObject temp = invArray.getJSONObject(i2);
                String testName = temp.optString("TESTNAME", "");
                String reportDate = temp.optString("REPORTDATE", "");
                String reqdNo = temp.optString("REQDNO", "");
                InvestigationReport investigationReport = new InvestigationReport();
                investigationReport.reportDate = reportDate;
                investigationReport.requisitionNo = reqdNo;
                investigationReport.testName = testName;
                activity.investigationReports.add(investigationReport);
            }
            JSONArray prescArray = json.getJSONArray("rx_list");
            for (int i3 = 0; i3 < prescArray.length(); i3++) {
                JSONObject temp = prescArray.getJSONObject(i3);
                temp.optString("HRGNUM_PUK", "");
                String episodeCode = temp.optString("EPISODECODE", "");
                temp.optString("DEPTCODE", "");
                temp.optString("UNITCODE", "");
                String visitDate = temp.optString("VISITDATE", "");
                temp.optString("HOSPITALCODE", "");
                temp.optString("PATNAME", "");
                temp.optString("PATADDRESS", "");
                temp.optString("DEPTNAME", "");
                String unitName = temp.optString("UNITNAME", "");
                String visitNo = temp.optString("VISITNO", "");
                temp.optString("AGESEX", "");
                temp.optString("HOSPITALNAME", "");
                temp.optString("DECODE", "");
                // Only the episode code, visit date, unit name and visit number are carried into
                // the item.
                PrescriptionItem2 prescriptionItem = new PrescriptionItem2();
                prescriptionItem.episodeCode = episodeCode;
                prescriptionItem.visitDate = visitDate;
                prescriptionItem.unitName = unitName;
                prescriptionItem.visitNo = visitNo;
                activity.prescriptionItems.add(prescriptionItem);
            }
            Objects.toString(activity.investigationReports);
            Objects.toString(activity.prescriptionItems);
            ReportAdapter reportAdapter = activity.investigationAdapter;
            ArrayList report = activity.investigationReports;
            // Replaces the adapter's contents with the new reports before notifyDataSetChanged
            // redraws the rows.
            reportAdapter.items.clear();
            reportAdapter.items.addAll(report);
            reportAdapter.notifyDataSetChanged();
            // Prescriptions are shown through a ReportAdapter as well and are filled the same way.
            ReportAdapter reportAdapter2 = activity.prescriptionAdapter;
            ArrayList prescriptions = activity.prescriptionItems;
            reportAdapter2.items.clear();
            reportAdapter2.items.addAll(prescriptions);
            reportAdapter2.notifyDataSetChanged();
            // Runs only after both adapters hold the new data.
            activity.updateSummary();
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Failed to parse API response", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        int i = PatientDetailsActivity.defaultIndex;
        PatientDetailsActivity activity = this.activity;
        // On failure the lists and adapters are left untouched, so earlier data stays visible.
        activity.setLoading(false);
        error.getMessage();
        Toast.makeText(activity, "Failed to fetch data from API", Toast.LENGTH_SHORT).show();
    }
}

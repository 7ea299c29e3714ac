package com.example.aiims_rx_creation.activity;

import android.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.norrodor.sovary.qrscanner.profile.DialogButtonClickListener;
import com.example.aiims_rx_creation.adaptor.InvestigationReportAdapter;
import com.example.aiims_rx_creation.model.InvestigationItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * InvestigationReportsResponseHandler handles the network responses for fetching
 * investigation reports data. It processes successful responses and error responses
 * from the server.
 */
public final class InvestigationReportsResponseHandler implements com.android.volley.Response.Listener, com.android.volley.Response.ErrorListener {
    /**
     * One instance serves as both the success and error callback of a request. Each path through
     * either callback ends by clearing the loading state.
     */
    public final ViewMoreInvestigationActivity investigationActivity;

    /**
     * Creates a new InvestigationReportsResponseHandler instance.
     *
     * @param investigationActivity The host activity (ViewMoreInvestigationActivity) that initiated the request.
     */
    public InvestigationReportsResponseHandler(final ViewMoreInvestigationActivity investigationActivity) {
        this.investigationActivity = investigationActivity;
    }

    /**
     * Called when an error occurs in the network request.
     * Hides the loading indicator.
     *
     * @param error The volley error
     * @see ViewMoreInvestigationActivity#setLoading(boolean)
     */
    @Override
    public final void onErrorResponse(final com.android.volley.VolleyError error) {
        this.investigationActivity.setLoading(false);
    }

    /**
     * Called when the network request is successful.
     * Parses the JSON response and updates the UI with investigation report data.
     * If no reports are found, displays a dialog to inform the user.
     *
     * @param o The response string containing investigation reports data in JSON format
     * @see JSONArray
     * @see JSONObject
     * @see InvestigationReportAdapter
     * @see AlertDialog
     */
    @Override
    public final void onResponse(final Object o) {
        final String s = (String)o;
        final ViewMoreInvestigationActivity activity = this.investigationActivity;
        JSONArray jsonArray;
        try {
            // A body that is not a JSON array stops here, before the clear, so the previous
            // reportList stays as it was.
            jsonArray = new JSONArray(s);
            jsonArray.length();
        }
        catch (JSONException ex) {
            ex.printStackTrace();
            activity.setLoading(false);
            return;
        }
        final ArrayList<InvestigationItem> reportList = activity.reportList;
        try {
            // The clear happens before parsing. If getJSONObject fails midway, the list keeps only
            // the rows parsed so far, and no adapter refresh happens.
            reportList.clear();
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Missing fields become "NA". A reportDate of "NA" cannot be parsed by
                // ReportDateComparator, so such a row sorts after the dated ones.
                final String optString = jsonObject.optString("testName", "NA");
                final String optString2 = jsonObject.optString("reportDate", "NA");
                final String optString3 = jsonObject.optString("status", "NA");
                final String optString4 = jsonObject.optString("reqDNo", "NA");
                final InvestigationItem investigationItem = new InvestigationItem();
                investigationItem.testName = optString;
                investigationItem.reportDate = optString2;
                investigationItem.status = optString3;
                investigationItem.requisitionNo = optString4;
                reportList.add(investigationItem);
            }
            // An empty array shows the no-reports dialog and notifies an existing adapter of the cleared list.
            if (reportList.isEmpty()) {
                if (activity.reportAdapter != null) {
                    activity.reportAdapter.notifyDataSetChanged();
                }
                new AlertDialog.Builder(activity).setTitle("No Reports Available").setMessage("There are no reports available for the selected criteria.").setPositiveButton("OK", new DialogButtonClickListener(activity, 4)).show();
            }
            else {
                final RecyclerView.Adapter reportAdapter = activity.reportAdapter;
                // The adapter is built once, over activity.reportList, on the first non-empty
                // response. Later responses refill that same list and only notify.
                if (reportAdapter == null) {
                    activity.reportAdapter = new InvestigationReportAdapter(activity, reportList, activity.crNumber, activity.hospitalCode, 0);
                    ((RecyclerView)activity.binding.reportsRecyclerView).setAdapter(activity.reportAdapter);
                }
                else {
                    reportAdapter.notifyDataSetChanged();
                }
            }
            activity.setLoading(false);
        }
        catch (JSONException ex2) {
            ex2.printStackTrace();
            activity.setLoading(false);
        }
    }
}

/*
 * Handles both outcomes of the request-list GET for DoctorRequestListActivity. Each path hides the
 * progress card, stops the swipe spinner, and ends by redrawing the selected tab. On success the
 * shared requests list is cleared and refilled from the JSON array with Gson.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lanrano.aiimsgeneric.DoctorDesk.model.PatientRequest;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Answer of the doctor's request list (a JSON array of requests): fills the list and shows the
 * selected tab. A failure shows the empty list.
 */
public final class RequestListResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final DoctorRequestListActivity activity;

    public RequestListResponseListener(DoctorRequestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.progressCard.setVisibility(View.GONE);
        activity.swipeRefreshLayout.setRefreshing(false);
        // Cleared before parsing, so a malformed answer leaves only the requests read before the
        // JSONException, and an answer that is not an array leaves the list empty.
        activity.requests.clear();
        try {
            JSONArray array = new JSONArray(response);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                activity.requests.add(gson.fromJson(array.getJSONObject(i).toString(), PatientRequest.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // getSelectedTabPosition returns -1 when no tab is selected; max turns that into tab 0.
        activity.showTab(Math.max(0, activity.tabLayout.getSelectedTabPosition()));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.progressCard.setVisibility(View.GONE);
        activity.swipeRefreshLayout.setRefreshing(false);
        com.lanrano.aiimsgeneric.util.AppUtils.l(activity, error);
        // requests is not cleared on this path, so the list from the previous load is shown again.
        activity.showTab(Math.max(0, activity.tabLayout.getSelectedTabPosition()));
    }
}

/*
 * Receives the outcome of the feedback POST, success or failure, in one object. Each path hides
 * the progress bar, finishes the activity and shows a short toast.
 */
package com.example.imeddeskchatbot;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public final class FeedbackResponseListener implements com.android.volley.Response.Listener<JSONObject>, com.android.volley.Response.ErrorListener {
    public final iMedDeskMainActivity activity;
    public final ProgressBar progressBar;

    public FeedbackResponseListener(iMedDeskMainActivity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    // Called with the server's JSON reply once the feedback was accepted
    @Override
    public final void onResponse(JSONObject response) {
        JSONObject object = response;
        int defaultIndex = iMedDeskMainActivity.DEFAULT_INDEX;
        iMedDeskMainActivity activity = this.activity;
        ProgressBar progressBar = this.progressBar;
        progressBar.setVisibility(View.GONE);
        // finish does not stop this method, so the lines after it still run.
        activity.finish();

        try {
            // getString throws when the reply has no msg key, so the saved toast appears only when
            // msg is present; otherwise the exception is printed.
            object.getString("msg");
            Toast.makeText(activity, "Feedback saved", Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Called when the feedback request failed
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        int defaultIndex = iMedDeskMainActivity.DEFAULT_INDEX;
        iMedDeskMainActivity activity = this.activity;
        ProgressBar progressBar = this.progressBar;
        // Every failure ends the same way: the activity closes and an error toast is shown.
        activity.finish();
        progressBar.setVisibility(View.GONE);
        Toast.makeText(activity, "Error submitting feedback", Toast.LENGTH_SHORT).show();
    }
}

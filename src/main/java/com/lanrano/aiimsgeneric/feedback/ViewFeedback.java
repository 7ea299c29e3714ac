/*
 * Shows a patient's past feedback for a chosen period. onCreate ties the list to rows through an
 * ArrayAdapter and loads once; Show runs loadFeedback again with whatever selectedFilter now
 * holds. showFeedback rebuilds rows from the reply, turning each entry into a heading with its
 * average and a line of the ten ratings, and toggles the empty message.
 */
package com.lanrano.aiimsgeneric.feedback;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.OPDEnquiry.RadioCheckListener;
import com.lanrano.aiimsgeneric.estamping.MultiCallbackHandler;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The feedback given at the hospital over the last 12, 6 or 4 months (RadioCheckListener sets
 * selectedFilter from the radio buttons; Show loads the list for it). Each row shows the ten
 * ratings and their average.
 */
public class ViewFeedback extends AppCompatActivity {
    /**
     * Months sent to the server; the first load uses 12.
     */
    public String selectedFilter = "12";
    public UserPreferences session;
    public RadioGroup filterGroup;
    public ListView listView;
    public TextView emptyView;
    public View progressView;
    public final ArrayList<String> rows = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_feedback);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new UserPreferences(this);
        filterGroup = findViewById(R.id.feedback_filter_group);
        listView = findViewById(R.id.feedback_list);
        emptyView = findViewById(R.id.feedback_empty);
        progressView = findViewById(R.id.feedback_progress);
        Button showButton = findViewById(R.id.feedback_show);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        filterGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 2));
        showButton.setOnClickListener(v -> loadFeedback());
        loadFeedback();
    }

    public final void loadFeedback() {
        progressView.setVisibility(View.VISIBLE);
        String url = AppConstants.url("feedback/feedbackList?crNo=") + session.getCrNo() + "&months=" + selectedFilter;
        // Method 0 is Volley's GET; the reply goes to showFeedback and failures to
        // MultiCallbackHandler built with 1.
        StringRequest request = new StringRequest(0, url, this::showFeedback, new MultiCallbackHandler(this, 1));
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    /** Reads {"feedback_list": [{rq1 .. rq10, ...}]}. */
    public final void showFeedback(String response) {
        progressView.setVisibility(View.GONE);
        // Cleared first so each load replaces the previous list rather than adding to it.
        rows.clear();
        try {
            JSONArray list = new JSONObject(response).getJSONArray("feedback_list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                StringBuilder row = new StringBuilder();
                int total = 0;
                int answered = 0;
                for (int q = 1; q <= 10; q++) {
                    // A missing rating counts as "0".
                    String rating = item.optString("rq" + q, "0");
                    row.append(q == 1 ? "" : "  ").append("Q").append(q).append(": ").append(rating);
                    try {
                        int value = Integer.parseInt(rating);
                        // Only numeric ratings above zero enter the average, so unanswered
                        // questions don't pull it down.
                        if (value > 0) {
                            total += value;
                            answered++;
                        }
                    } catch (NumberFormatException e) {
                        // not a rating
                    }
                }
                String date = item.optString("date", "");
                // Example: ratings 4 and 5 with the rest "0" give a total of 9 over 2 answered, so
                // the heading is "Feedback 1 - average 4.5". Locale.US keeps the decimal point a
                // dot. With no rating answered, the average part is left out, and with no date the
                // parentheses are too.
                String heading = "Feedback " + (i + 1) + (date.isEmpty() ? "" : " (" + date + ")")
                        + (answered == 0 ? "" : String.format(java.util.Locale.US, " - average %.1f", (float) total / answered));
                // Each row is the heading, a line break, then "Q1: 4  Q2: 5 ..." with two spaces
                // between questions.
                rows.add(heading + "\n" + row);
            }
        } catch (JSONException e) {
            // A malformed reply keeps any rows built before the failure, and the adapter is still
            // refreshed below.
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
        // The empty message appears whenever no row was built, including after a parse failure at
        // the first entry.
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

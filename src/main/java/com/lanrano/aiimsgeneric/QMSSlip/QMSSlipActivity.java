/*
 * Sends one GET for the session CR number's queue slips when created and shows the list it gets
 * back. The episodes list is shared with ApiResponseHandler kind 8, which fills it and passes it
 * to showEpisodes. The error path only hides the progress view, so the list and the empty text
 * stay as the layout left them.
 */
package com.lanrano.aiimsgeneric.QMSSlip;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.example.aiims_rx_creation.util.ApiResponseHandler;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.QMSSlip.model.EpisodeSlip;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.ArrayList;

/**
 * The queue slips of the patient's open visits: the episode list for the session's CR number is
 * read by ApiResponseHandler kind 8, which hides progressView and calls showEpisodes.
 */
public class QMSSlipActivity extends AppCompatActivity {
    public View progressView;
    public ListView listView;
    public TextView emptyView;
    public UserPreferences session;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qms_slip);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        progressView = findViewById(R.id.qms_progress);
        listView = findViewById(R.id.qms_list);
        emptyView = findViewById(R.id.qms_empty);
        session = new UserPreferences(this);
        ArrayList<EpisodeSlip> episodes = new ArrayList<>();
        // The CR number is appended straight after "crNo=", so CR number 123 gives a URL ending in
        // qmsSlip?crNo=123.
        StringRequest request = new StringRequest(0, AppConstants.url("qmsSlip?crNo=") + session.getCrNo(),
                new ApiResponseHandler(8, this, episodes), error -> {
                    progressView.setVisibility(View.GONE);
                    com.lanrano.aiimsgeneric.util.AppUtils.l(this, error);
                });
        // A 50 s timeout with one retry at backoff 1, so the retry may wait up to 100 s.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Static so the response handler can call it with the activity. ArrayAdapter draws each row
     * from EpisodeSlip.toString in a single text view.
     */
    public static void showEpisodes(QMSSlipActivity activity, ArrayList<EpisodeSlip> episodes) {
        activity.listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, episodes));
        // The empty text is shown only for an empty list and hidden once there is at least one
        // row.
        activity.emptyView.setVisibility(episodes.isEmpty() ? View.VISIBLE : View.GONE);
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

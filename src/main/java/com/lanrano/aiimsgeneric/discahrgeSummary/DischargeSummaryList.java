/*
 * Activity that lists a patient's discharge summaries. onCreate fills the header with the
 * registration number and name stored in UserPreferences, then binds the progress card, the
 * no-record card and the list. It then queues one GET for the summary list, keyed by the stored
 * patient's registration number. Two separate DischargeSummaryResponseHandler instances, both
 * bound to this activity, act as the success and error listeners. Back leads to the login main
 * screen, while the toolbar Up button only finishes.
 */
package com.lanrano.aiimsgeneric.discahrgeSummary;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.ArrayList;

public class DischargeSummaryList extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;
    public ListView listView;
    public UserPreferences session;
    public TextView crText, nameText;
    public CardView progressCard, noRecordCard;
    public final ArrayList<DischargeSummaryItem> dischargeItems = new ArrayList<>();

    @Override
    public final void onBackPressed() {
        // After the default back handling, an explicit intent opens LoginMainScreenActivity and
        // this activity finishes, so back always ends on that screen.
        super.onBackPressed();
        Intent intent = new Intent(this, LoginMainScreenActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_dischargesummarylist);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This one session supplies the header text and also the registration number used in the
        // request URL below.
        this.session = new UserPreferences(this, 0);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.getString("crno");
            extras.getString("hospcode");
            extras.getString("mobileno");
        }
        TextView textView = (TextView) findViewById(R.id.cr);
        this.crText = textView;
        textView.setText(this.session.getCrNo());
        TextView textView2 = (TextView) findViewById(R.id.name);
        this.nameText = textView2;
        textView2.setText(this.session.getPatName());
        this.progressCard = (CardView) findViewById(R.id.progressBarCardView);
        this.noRecordCard = (CardView) findViewById(R.id.norecordcard);
        this.listView = (ListView) findViewById(R.id.dslistview);
        // The registration number for the request comes from getPatientDetails(), not from the
        // getCrNo() shown in the header, and is appended straight onto the list URL.
        StringRequest request = new StringRequest(0, AppConstants.DISCHARGE_SUMMARY_URL + this.session.getPatientDetails().crNo, new DischargeSummaryResponseHandler(this), new DischargeSummaryResponseHandler(this));
        // The initial timeout is 500000 ms (500 s), with one retry and a backoff multiplier of 1.
        // A slow server is therefore waited on for a long time before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the action-bar Up item is handled here; it finishes the activity without the login
        // redirect that back performs.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}

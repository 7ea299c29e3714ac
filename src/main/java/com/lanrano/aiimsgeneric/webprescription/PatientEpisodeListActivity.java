/*
 * Lists a patient's episodes. onCreate wires up the list, the no-record card, the progress card
 * and a filter spinner, then queues one request to AppConstants.url through ResultDispatcher.
 * Results arrive after onCreate returns, through the callbacks built from f (given a fresh
 * arrayList) and g. The up button finishes the activity.
 */
package com.lanrano.aiimsgeneric.webprescription;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.a2;
import androidx.cardview.widget.CardView;
import androidx.core.app.g;
import androidx.fragment.app.f;

import com.lorrovia.atompaynetzsdk.ActivityRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.TariffEnquiry.EnquiryListAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;
import com.lanrano.aiimsgeneric.util.UserPreferences;

import java.util.ArrayList;

public class PatientEpisodeListActivity extends AppCompatActivity {

    public UserPreferences userPrefs;

    public androidx.appcompat.widget.AppCompatTextView select_heading;

    public ListView lv;
    public CardView norecordcard;
    public EnquiryListAdapter tariffEnquiry;

    public ArrayList episodes;

    public androidx.cardview.widget.CardView prgcardview;

    public Spinner filtersp;

    /**
     * Passed to UserPreferences. The same "userinfo" file is opened in any mode.
     */
    public static final int PREFERENCES_MODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_episode_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        userPrefs = new UserPreferences(this, PREFERENCES_MODE);

        select_heading = (AppCompatTextView) findViewById(R.id.select_heading);

        lv = (ListView) findViewById(R.id.lv);
        norecordcard = (CardView) findViewById(R.id.norecordcard);

        String str = userPrefs.getCrNo();
        prgcardview = (androidx.cardview.widget.CardView) findViewById(R.id.progressBarCardView2);

        episodes = new ArrayList();

        Spinner spinner = (Spinner) findViewById(R.id.filter_spinner);
        filtersp = spinner;
        spinner.setOnItemSelectedListener(new a2(this,17));

        // This list, not the episodes field, is the one handed to the f callback.
        ArrayList arrayList = new ArrayList();

        ActivityRequest request = new ActivityRequest(this,1, AppConstants.url, new f(16,this, arrayList), new g(this,15), 20);
        // Volley adds timeout × multiplier on each retry. The first attempt waits 50 s, and the
        // single retry waits 50 000 + 50 000 = 100 000 ms, so about 150 s in the worst case before
        // the error callback.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is the value of android.R.id.home, the up arrow enabled in onCreate.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}

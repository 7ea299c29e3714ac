/*
 * Screen that loads the tariff list over the network and lets the user search it by typing or by
 * voice. onCreate binds the list, the search field and the progress card, then queues one Volley
 * GET to the tariff address with success and error listeners built with this activity.
 * onActivityResult handles request code 10 by writing the first speech result into the search
 * field. That field carries the text watcher added in onCreate.
 */
package com.lanrano.aiimsgeneric.TariffEnquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.r2;
import androidx.cardview.widget.CardView;

import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;

import java.util.ArrayList;

public class TariffActivity extends AppCompatActivity {

    public ListView tariffList;
    public EnquiryListAdapter adapter;
    public EditText searchEditText;
    public CardView progressBarCardView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tariff);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tariffList = findViewById(R.id.tariff_list);
        searchEditText = findViewById(R.id.etSearch);
        progressBarCardView = findViewById(R.id.progressBarCardView);
        // Method 0 is GET.
        StringRequest stringRequest = new StringRequest(0, AppConstants.TARIFF_URL, new CallbackHandler(this, 0), new BarcodeResultCallback(this, 0));
        // Allows a 50 second timeout and one retry. With a backoff multiplier of 1, the timeout
        // grows by its own length on retry, from 50 to 100 seconds.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(stringRequest);

        ImageButton speechSearch = findViewById(R.id.speech_search);
        speechSearch.setOnClickListener(new SpeechSearchClickListener(this));

        searchEditText.addTextChangedListener(new r2(this,6));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 10:
                // -1 is RESULT_OK. The first entry of the recognizer results list is taken, so a
                // missing or empty list would throw.
                if (resultCode == -1 && intent != null) {
                    ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
                    // setText fires the text watchers on the field, including the one added in
                    // onCreate, so a spoken query goes the same way as a typed one.
                    this.searchEditText.setText(stringArrayListExtra.get(0));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The action bar up arrow closes the screen rather than navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Loads the lab list for a search screen. onCreate shows a progress card and queues one GET
 * request to the lab enquiry URL with "0" appended, passing the response and the error to two
 * callback objects built with this activity. A text watcher is attached to the search field. Voice
 * input comes back through onActivityResult, which writes the first recognised phrase into that
 * field, and the action bar's up button finishes the activity.
 */
package com.lanrano.aiimsgeneric.labEnquiry;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.Selection;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.r2;
import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.TariffEnquiry.CallbackHandler;
import com.lanrano.aiimsgeneric.TariffEnquiry.EnquiryListAdapter;
import com.lanrano.aiimsgeneric.ccavGateway.activity.CallbackDispatcher;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;

import java.util.ArrayList;

public class LabEnquiryActivity extends AppCompatActivity {

	public EnquiryListAdapter labsLoader;
	public CardView progressCard;
	/** The same progress card, under the name the error listener reads. */
	public CardView progressView;
	public ListView labsListView;
	public EditText searchField;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_enquiry);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		progressCard = (CardView) findViewById(R.id.progressBarCardView);
		// Both fields point at one card, so hiding it through either name hides the same view.
		progressView = progressCard;
		labsListView = (ListView) findViewById(R.id.labs_listview);

		ImageButton imgSpeechToText = (ImageButton)findViewById(R.id.speech_search);
		imgSpeechToText.setOnClickListener(new SpeechSearchListener(this));

		progressCard.setVisibility(View.VISIBLE);
		// Method 0 is Volley's GET; the request runs on the queue, and its callbacks fire later,
		// not inside onCreate.
		StringRequest request = new StringRequest(0, AppConstants.labEnquiryUrl + "0", 
			new CallbackDispatcher(this, 6), 
				new CallbackHandler(this, 9));
		// 50000 ms timeout, one retry, backoff multiplier 1: Volley adds timeout times multiplier
		// before retrying, so the retry waits up to 100000 ms.
		request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
		ResultDispatcher.getInstance(this).addToRequestQueue(request);

		// Put the cursor at the end of the search text
		searchField = (EditText) findViewById(R.id.etSearch);
		Editable searchText = searchField.getText();
		Selection.setSelection(searchText, searchText.length());

		searchField.addTextChangedListener(new r2(this, 8));

    }

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 10: {
			// Setting the text also fires the watcher added in onCreate, so a spoken phrase takes
			// the same path as typing.
			if (resultCode == RESULT_OK && null != data) {
				ArrayList<String> searchResults = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				// Recognizer results are ordered by confidence, so this takes the most likely
				// phrase.
				searchField.setText(searchResults.get(0));
			}
			break;
		}
		}
	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}

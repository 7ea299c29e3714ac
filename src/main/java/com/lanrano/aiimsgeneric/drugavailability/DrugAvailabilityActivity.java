/*
 * Activity for searching drug availability. onCreate binds the progress view, list, search field
 * and speech button, and moves the cursor to the end of the search text. It then attaches a click
 * listener to the speech button and a text watcher to the search field. Last, it queues a GET for
 * the drug list, handing one shared empty ArrayList to the success listener. onActivityResult
 * writes the first speech-recognition result into the search field, and that in turn fires the
 * text watcher.
 */
package com.lanrano.aiimsgeneric.drugavailability;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.r2;
import androidx.core.app.g;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import com.brentvatne.exoplayer.k;
import com.lanrano.aiimsbhopal.R;
import com.lanrano.aiimsgeneric.TariffEnquiry.EnquiryListAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;
import com.lanrano.aiimsgeneric.util.ResultDispatcher;

import java.util.ArrayList;

import net.bohush.geometricprogressview.GeometricProgressView;

public class DrugAvailabilityActivity extends AppCompatActivity {
    public static final int TARIFF_TYPE = 0;
    public GeometricProgressView progressView;
    public ListView listView;
    public EditText searchInput;
    public EnquiryListAdapter adapter;
    public ImageButton speechButton;

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The only case handled is request code 10 with RESULT_OK (-1) and non-null data;
        // cancelled or other results are ignored.
        if (i == 10 && i2 == -1 && intent != null) {
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("android.speech.extra.RESULTS");
            // Only the first recognition candidate, the best-ranked one, is used. setText passes
            // through the text watcher added in onCreate, so the search reacts as if the text had
            // been typed.
            this.searchInput.setText(stringArrayListExtra.get(0));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_drug_availability);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.progressView = (GeometricProgressView) findViewById(R.id.progress_view);
        this.listView = (ListView) findViewById(R.id.lv);
        this.speechButton = (ImageButton) findViewById(R.id.speech_search);
        this.searchInput = (EditText) findViewById(R.id.etSearch);
        EditText editText = this.searchInput;
        // Puts the cursor at the end of whatever text the field starts with.
        Selection.setSelection(editText.getText(), editText.getText().length());
        this.speechButton.setOnClickListener(new k(this, 5));
        this.searchInput.addTextChangedListener(new r2(this, 7));
        ArrayList arrayList = new ArrayList<>();
        // The same arrayList instance goes to the success listener, which keeps it for the
        // lifetime of the request.
        StringRequest request = new StringRequest(0, AppConstants.DRUG_LIST_URL, new androidx.fragment.app.f(10, this, arrayList), new g(this, 11));
        // Initial timeout of 50 s, one retry and a backoff multiplier of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        ResultDispatcher.getInstance(this).addToRequestQueue(request);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }
}
